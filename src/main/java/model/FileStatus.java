package model;

/**
 * Processing state of an imported file or AdMob range, kept by name in the EarningsFile table.
 */
public enum FileStatus {
    /**
     * Any file not PROCESSED is picked again by FileListMerger.
     */
    PROCESSING,
    PROCESSED
}
