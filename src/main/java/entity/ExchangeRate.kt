package entity

/**
 * Row of the ExchangeRate table: one unit of key.fromCurrencyId is worth value units of
 * key.toCurrencyId on key.date.
 */
data class ExchangeRate(
    val key: ExchangeRateKey,
    val value: Double,
)
