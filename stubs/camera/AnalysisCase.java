/* Stand-in for CameraX's ImageAnalysis use case. */
package camera;

import config.AnalysisSettings;

public class AnalysisCase {
    public final AnalysisSettings settings;

    public AnalysisCase(AnalysisSettings settings) {
        this.settings = settings;
    }
}
