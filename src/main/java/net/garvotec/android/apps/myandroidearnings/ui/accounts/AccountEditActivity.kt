package net.garvotec.android.apps.myandroidearnings.ui.accounts

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/**
 * The accounts screen opened from the main menu: lists the Google accounts on the device that the
 * app can sign in with. The caller's name comes in the "from" extra.
 */
class AccountEditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the app sees no Google accounts, the list is simply empty.
        val names = AccountManager.get(this).getAccountsByType("com.google").map { it.name }
        val list = ListView(this)
        // simple_list_item_1 shows each account name as one line of plain text.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        setContentView(list)
    }

    companion object {
        const val EXTRA_FROM = "from"

        @JvmStatic
        fun createIntent(context: Context, from: String): Intent =
            Intent(context, AccountEditActivity::class.java).putExtra(EXTRA_FROM, from)
    }
}
