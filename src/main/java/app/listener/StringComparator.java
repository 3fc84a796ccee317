/*
 * Orders strings with String.compareTo, which compares UTF-16 code units, so "B" sorts before "a".
 * kind is stored, but every branch gives the same result.
 */
package app.listener;

import java.util.Comparator;

public final class StringComparator implements Comparator
{
    public final int kind;

    public StringComparator(int i)
    {
        kind = i;
    }

    public final int compareStrings(String s, String s1)
    {
        switch (kind)
        {
            case 0:
                return s.compareTo(s1);

            case 1:
                return s.compareTo(s1);
        }
        return s.compareTo(s1);
    }


    /**
     * Both arguments are cast to String, so any other type throws ClassCastException and a null
     * first argument throws NullPointerException.
     */
    @Override
    public final int compare(Object obj, Object obj1)
    {
        switch (kind)
        {
            case 0:
                return compareStrings((String)obj, (String)obj1);

            case 1:
                return compareStrings((String)obj, (String)obj1);

        }
        return compareStrings((String)obj, (String)obj1);
    }
}
