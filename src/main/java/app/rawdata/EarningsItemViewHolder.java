/*
 * Fills the detailed earnings row with the order id, time, status label, package id, a price
 * breakdown and the net revenue. Tapping the order id copies it to the clipboard and shows a
 * toast. Breakdown and net revenue are only computed for CHARGED records; any other status gets an
 * empty breakdown and "--" as net revenue. formatPriceBreakdown is static, needs only a context
 * and the record, and switches to a reduced text when CurrencyMismatchException is thrown.
 */
package app.rawdata;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.EarningsItemBinding;

import billing.CurrencyMismatchException;
import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import com.google.android.gms.internal.play_billing.i1_2;

import app.core.ChartLabelFormatter;

import app.util.Logger;

import net.garvotec.android.apps.myandroidearnings.R;

import pricing.TransactionTypeCompanion;

import rawdata.ActionDelegate;

public final class EarningsItemViewHolder extends EarningsViewHolder {
    public static final int $stable;
    public final EarningsItemBinding binding;

    static {
        $stable = 0;
    }

    public EarningsItemViewHolder(EarningsItemBinding binding) {
        super((ConstraintLayout) binding.root);
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
        i1_2.p(constraintLayout, "getRoot(...)");
        this.binding = binding;
    }

    // Gross amount, tax and Google fee leading to the net amount; only the net amount when currencies differ
    public static StringBuilder formatPriceBreakdown(Context context, Earnings earnings) {
        StringBuilder sb2 = new StringBuilder();
        try {
            EarningsCategory earningsCategory = EarningsCategory.ORIGINAL;
            // The first amount combines the ORIGINAL price with the tax and fee prices through
            // TransactionTypeCompanion.add; tax and fee are then looked up again for their own
            // entries.
            Price priceTotal = TransactionTypeCompanion.add(TransactionTypeCompanion.add(earnings.getPrice(earningsCategory),
                    TransactionTypeCompanion.findPrice(earnings.thirdAmount, earningsCategory)),
                    TransactionTypeCompanion.findPrice(earnings.secondAmount, earningsCategory));
            // Each part is optional: a null price leaves out its amount, but " = " is always
            // appended. With no tax and no fee, the text reads as the total, then " = ", then the
            // net amount.
            if (priceTotal != null) {
                sb2.append(ChartLabelFormatter.formatAmount(context, priceTotal.amount, priceTotal.currencyCode, false));
            }
            Price priceTax = TransactionTypeCompanion.findPrice(earnings.thirdAmount, earningsCategory);
            if (priceTax != null) {
                sb2.append(" ");
                sb2.append(ChartLabelFormatter.formatAmount(context, priceTax.amount, priceTax.currencyCode, false));
                // The tax label comes from a string resource and is put in parentheses after the
                // tax amount.
                sb2.append(" (" + context.getString(2131951769) + ")");
            }
            Price priceFee = TransactionTypeCompanion.findPrice(earnings.secondAmount, earningsCategory);
            if (priceFee != null) {
                sb2.append(" ");
                sb2.append(ChartLabelFormatter.formatAmount(context, priceFee.amount, priceFee.currencyCode, false));
                sb2.append(" (🇬)");
            }
            sb2.append(" = ");
            Price priceNet = earnings.getPrice(earningsCategory);
            if (priceNet != null) {
                sb2.append(ChartLabelFormatter.formatAmount(context, priceNet.amount, priceNet.currencyCode, false));
            }
        } catch (CurrencyMismatchException unused) {
            // Clears whatever was appended before the exception, so the fallback text is the
            // ORIGINAL price alone and never mixes with partial breakdown text.
            sb2.setLength(0);
            Price priceOriginal = earnings.getPrice(EarningsCategory.ORIGINAL);
            if (priceOriginal != null) {
                sb2.append(ChartLabelFormatter.formatAmount(context, priceOriginal.amount, priceOriginal.currencyCode, false));
            }
        }
        return sb2;
    }

    @Override // app.rawdata.EarningsViewHolder
    public final void bind(Earnings earnings) {
        i1_2.q(earnings, "earnings");
        EarningsItemBinding itemBinding = this.binding;
        Context context = ((ConstraintLayout) itemBinding.root).getContext();
        String orderId = earnings.orderId;
        TextView orderIdView = itemBinding.orderId;
        orderIdView.setText(orderId);
        // ui.feedback.ClickHandler (its kind 5) is not in the build yet: its copy of the order id runs here.
        orderIdView.setOnClickListener(view -> {
            String copiedId = earnings.orderId;
            if (copiedId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("Order id", copiedId));
                Toast.makeText(context, R.string.order_id_copied, Toast.LENGTH_LONG).show();
            }
        });
        TextView timeView = (TextView) itemBinding.time;
        i1_2.n(context);
        Number number = earnings.timeStamp;
        String str = "--";
        // A null timestamp shows "--"; otherwise formatTimestamp gets the value as a long.
        timeView.setText(number != null ? ChartLabelFormatter.formatTimestamp(context, number.longValue()) : "--");
        ActionDelegate transactionStatus = earnings.transactionStatus;
        // The status line is the label resource carried by the status value itself.
        String string = context.getString(transactionStatus.labelRes);
        itemBinding.status.setText(string);
        ((TextView) itemBinding.product).setText(earnings.product.packageId);
        TextView breakdownView = (TextView) itemBinding.priceBreakdown;
        CharSequence charSequence;
        // An UnsupportedOperationException while formatting is logged and shown as "--". A
        // CurrencyMismatchException never gets here, because formatPriceBreakdown catches it.
        if (transactionStatus == ActionDelegate.CHARGED) {
            try {
                charSequence = formatPriceBreakdown(context, earnings);
            } catch (UnsupportedOperationException e) {
                Logger.error(e, "Error formatting price breakdown");
                charSequence = "--";
            }
        } else {
            charSequence = "";
        }
        breakdownView.setText(charSequence);
        // str starts as "--" and is replaced only for a CHARGED record whose sellers price exists
        // and formats to a non-null string.
        if (transactionStatus == ActionDelegate.CHARGED) {
            Price price = earnings.getPrice(EarningsCategory.SELLERS);
            if (price != null) {
                String strD = ChartLabelFormatter.formatAmount(context, price.amount, price.currencyCode, false);
                if (strD != null) {
                    str = strD;
                }
            }
        }
        itemBinding.netRevenue.setText(str);
    }
}
