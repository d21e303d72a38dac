package entity

/**
 * Key of a stored exchange rate: one rate per currency pair and day ("yyyy-MM-dd").
 */
data class ExchangeRateKey(
    val fromCurrencyId: String,
    val toCurrencyId: String,
    val date: String,
)
