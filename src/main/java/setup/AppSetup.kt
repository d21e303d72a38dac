package setup

import app.settings2.AppConstants

/** Whether the user has logged in to a data source (setup state 2; 0 is new, 1 demo data). */
fun isAppConfigured(): Boolean = AppConstants.getInt() == 2
