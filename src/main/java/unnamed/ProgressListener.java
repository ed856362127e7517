package unnamed;

/**
 * Receives the progress of an upload.
 */
interface ProgressListener {
    void onProgress(long done, long total);
}
