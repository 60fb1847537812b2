package nl.selnetia.web.client;

/**
 * Carries the download progress as a percentage of the content length (NaN when it is unknown).
 */
public class ProgressEvent {
    private float progress;

    public ProgressEvent(float progress) {
        this.progress = progress;
    }

    /**
     * @return the progress
     */
    public float getProgress() {
        return progress;
    }
}
