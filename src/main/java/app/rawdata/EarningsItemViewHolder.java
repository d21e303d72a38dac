package app.rawdata;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.EarningsItemBinding;

import billing.CurrencyMismatchException;
import billing.Earnings;
import billing.EarningsCategory;
import billing.Price;

import calc.DeltaCalculator;

import com.google.android.gms.internal.play_billing.i1_2;

import format.ChartLabelFormatter;

import listeners.ViewClickListener;

import transactions.TransactionTypeCompanion;

/**
 * Row holder for a single transaction: order id, time, status, product, price breakdown and net
 * revenue.
 */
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
            Price priceTotal = DeltaCalculator.add(DeltaCalculator.add(earnings.getPrice(earningsCategory),
                    TransactionTypeCompanion.priceOf(earnings.taxes, earningsCategory)),
                    TransactionTypeCompanion.priceOf(earnings.fees, earningsCategory));
            if (priceTotal != null) {
                sb2.append(ChartLabelFormatter.formatMonetaryValue(context, priceTotal.amount, priceTotal.currency, false));
            }
            Price priceTax = TransactionTypeCompanion.priceOf(earnings.taxes, earningsCategory);
            if (priceTax != null) {
                sb2.append(" ");
                sb2.append(ChartLabelFormatter.formatMonetaryValue(context, priceTax.amount, priceTax.currency, false));
                sb2.append(" (" + context.getString(2131951769) + ")");
            }
            Price priceFee = TransactionTypeCompanion.priceOf(earnings.fees, earningsCategory);
            if (priceFee != null) {
                sb2.append(" ");
                sb2.append(ChartLabelFormatter.formatMonetaryValue(context, priceFee.amount, priceFee.currency, false));
                sb2.append(" (🇬)");
            }
            sb2.append(" = ");
            Price priceNet = earnings.getPrice(earningsCategory);
            if (priceNet != null) {
                sb2.append(ChartLabelFormatter.formatMonetaryValue(context, priceNet.amount, priceNet.currency, false));
            }
        } catch (CurrencyMismatchException unused) {
            // Clears partial text so the fallback does not follow a half-built breakdown.
            sb2.setLength(0);
            Price priceOriginal = earnings.getPrice(EarningsCategory.ORIGINAL);
            if (priceOriginal != null) {
                sb2.append(ChartLabelFormatter.formatMonetaryValue(context, priceOriginal.amount, priceOriginal.currency, false));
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
        orderIdView.setOnClickListener(new ViewClickListener(this, 5, earnings));
        TextView timeView = (TextView) itemBinding.time;
        i1_2.n(context);
        Number number = earnings.timestamp;
        String str = "--";
        timeView.setText(number != null ? ChartLabelFormatter.formatDateTime(context, number.longValue()) : "--");
        TransactionStatus transactionStatus = earnings.status;
        String string = context.getString(transactionStatus.labelRes);
        itemBinding.status.setText(string);
        ((TextView) itemBinding.product).setText(earnings.product.productId);
        TextView breakdownView = (TextView) itemBinding.priceBreakdown;
        CharSequence charSequence;
        // The breakdown and the net revenue are only shown for charged transactions; other
        // statuses get an empty breakdown and "--" revenue.
        if (transactionStatus == TransactionStatus.CHARGED) {
            try {
                charSequence = formatPriceBreakdown(context, earnings);
            } catch (UnsupportedOperationException e) {
                q7.c_2.j(e, "Error formatting price breakdown");
                charSequence = "--";
            }
        } else {
            charSequence = "";
        }
        breakdownView.setText(charSequence);
        if (transactionStatus == TransactionStatus.CHARGED) {
            Price price = earnings.getPrice(EarningsCategory.SELLERS);
            if (price != null) {
                String strD = ChartLabelFormatter.formatMonetaryValue(context, price.amount, price.currency, false);
                if (strD != null) {
                    str = strD;
                }
            }
        }
        itemBinding.netRevenue.setText(str);
    }
}
