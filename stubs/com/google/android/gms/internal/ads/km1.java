/* Stand-in for an ads SDK internal type, used only as an empty marker type. */
package com.google.android.gms.internal.ads;

public final class km1 {
}
