package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's BillingClient (5.x to 7.x API). Play's billing service can't be had
 * here, so this client answers as Play would for a user who has paid nothing: it connects at once,
 * lists the products of the data file subscriptions.json (beside this class on the class path),
 * holds no purchases and can't show a purchase flow. Only a test's own call to
 * {@link #setPurchase} gives it a purchase. Callbacks come on the main thread, after the call
 * returns, as from the real service.
 */
public class BillingClient {

    /**
     * The library's set of codes is larger, with SERVICE_UNAVAILABLE (2), ERROR (6) and
     * ITEM_ALREADY_OWNED (7) among those missing here.
     */
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** Purchases set by tests, keyed by product id; each with its product type. */
    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private static final Map<String, String> purchaseTypes = new LinkedHashMap<>();
    private static final Set<BillingClient> connectedClients = new LinkedHashSet<>();
    private static JSONArray catalog;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    /**
     * Connects at once without binding any service, and onBillingServiceDisconnected is never
     * called, unlike the library, whose link to Play can drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (state == CLOSED) {
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.SERVICE_DISCONNECTED,
                    "Client was already closed and can't be reused. Please create another instance.")));
            return;
        }
        state = CONNECTED;
        synchronized (BillingClient.class) {
            connectedClients.add(this);
        }
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        state = CLOSED;
        synchronized (BillingClient.class) {
            connectedClients.remove(this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetails> found = new ArrayList<>();
        try {
            // Details come from the class-path file subscriptions.json, not from Play's servers.
            JSONArray products = catalog();
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if (wanted.productId.equals(product.getString("productId"))
                            && wanted.productType.equals(product.getString("type"))) {
                        found.add(new ProductDetails(product));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad product data in subscriptions.json", e);
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Lists only purchases given by setPurchase, shared by every client in the process, rather
     * than the user's purchases held by Play.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        ArrayList<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Map.Entry<String, Purchase> entry : purchases.entrySet()) {
                if (params.productType.equals(purchaseTypes.get(entry.getKey()))) {
                    owned.add(entry.getValue());
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        // Acknowledging only marks the stored purchase as acknowledged; nothing is sent to Play.
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token not found.");
        synchronized (BillingClient.class) {
            for (Map.Entry<String, Purchase> entry : purchases.entrySet()) {
                Purchase purchase = entry.getValue();
                if (params.purchaseToken.equals(purchase.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson());
                        json.put("acknowledged", true);
                        entry.setValue(new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    billingResult = result(BillingResponseCode.OK, "");
                    break;
                }
            }
        }
        BillingResult answer = billingResult;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * No Play Store is here to show a purchase flow: the result (also told to the purchases
     * listener, as the real client does) is BILLING_UNAVAILABLE.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored.
        BillingResult billingResult = isReady()
                ? result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this device.")
                : disconnected();
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(billingResult, null));
        return billingResult;
    }

    /**
     * For tests only: the user now owns productId (a product of subscriptions.json) under
     * purchaseToken, as after a purchase made elsewhere. Connected clients are told through their
     * purchases listener.
     */
    public static void setPurchase(String productId, String purchaseToken, boolean acknowledged) {
        String productType = null;
        try {
            JSONArray products = catalog();
            for (int i = 0; i < products.length(); i++) {
                if (productId.equals(products.getJSONObject(i).getString("productId"))) {
                    productType = products.getJSONObject(i).getString("type");
                }
            }
            if (productType == null) {
                throw new IllegalArgumentException("No product " + productId + " in subscriptions.json");
            }
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.0000-0000-0000-" + Math.abs(purchaseToken.hashCode() % 100000))
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken)
                    .put("autoRenewing", true)
                    .put("acknowledged", acknowledged);
            // The signature is empty, where a purchase from Play carries Play's signature.
            Purchase purchase = new Purchase(json.toString(), "");
            List<BillingClient> clients;
            synchronized (BillingClient.class) {
                purchases.put(productId, purchase);
                purchaseTypes.put(productId, productType);
                clients = new ArrayList<>(connectedClients);
            }
            for (BillingClient client : clients) {
                ArrayList<Purchase> updated = new ArrayList<>();
                updated.add(purchase);
                client.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), updated));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: the user owns nothing again. */
    public static void clearPurchases() {
        synchronized (BillingClient.class) {
            purchases.clear();
            purchaseTypes.clear();
        }
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static synchronized JSONArray catalog() throws JSONException {
        if (catalog == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("subscriptions.json")) {
                if (in == null) {
                    throw new IllegalStateException("subscriptions.json is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                catalog = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read subscriptions.json", e);
            }
        }
        return catalog;
    }
}
