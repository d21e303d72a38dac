package app.translators

import app.translations.Translation

/**
 * The shared credit for the app's translations, which come from the translations site.
 */
object Translator : Translation("Translations", "", "", "https://translations.example")
