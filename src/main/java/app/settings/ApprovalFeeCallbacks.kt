package app.settings

/**
 * The target of ApprovalFeeFragment: it stores the date from which the fee is 15% (0: none, the
 * fee is 30%).
 */
interface ApprovalFeeCallbacks {
    /**
     * The date as a timestamp; 0 means no date, so the fee is 30%.
     */
    fun saveFeeDate(dateTimestamp: Long)
}
