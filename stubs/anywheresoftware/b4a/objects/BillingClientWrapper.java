// Stand-in for B4A's GPBilling library: a local store that answers unpaid; only a test adds purchases.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;

public class BillingClientWrapper {
    // Tests add to (and clear) this list; the app never does.
    public static final java.util.List<Purchase> purchases = new ArrayList<>();
    private BillingClient client;
    private String event;

    public void Initialize(BA ba, String eventName) {
        event = eventName.toLowerCase(BA.cul);
        client = new BillingClient();
    }

    private Object raise(BA ba, String name, int code, Object... more) {
        Object sender = new Object();
        Object[] args = new Object[more.length + 1];
        // Each result carries code 0, or 8 with "Item not owned", as Play Billing's ITEM_NOT_OWNED
        // does. Nothing here reaches Google Play, so connecting always succeeds.
        args[0] = AbsObjectWrapper.ConvertToWrapper(new BillingResultWrapper(), new BillingResult(code, code == 0 ? "" : "Item not owned"));
        System.arraycopy(more, 0, args, 1, more.length);
        ba.raiseEventFromUI(sender, event + name, args);
        return sender;
    }

    private static Purchase find(String token) {
        for (Purchase p : purchases)
            if (p.getPurchaseToken().equals(token)) return p;
        return null;
    }

    public Object ConnectIfNeeded(BA ba) { return raise(ba, "_connected", 0); }

    public Object QueryPurchases(BA ba, String type) { return raise(ba, "_purchasesquerycompleted", 0, Common.ArrayToList(purchases.toArray())); }

    public Object QuerySkuDetails(BA ba, String type, List skus) {
        java.util.List<ProductDetails> d = new ArrayList<>();
        // Each requested id gets details at once, whether or not such a product exists, unlike the
        // real query, which returns only products the store knows.
        for (int i = 0; i < skus.getSize(); i++) d.add(new ProductDetails((String) skus.Get(i)));
        return raise(ba, "_skuquerycompleted", 0, Common.ArrayToList(d.toArray()));
    }

    public Object AcknowledgePurchase(BA ba, String token, String payload) {
        Purchase p = find(token);
        if (p != null) p.acknowledge();
        return raise(ba, "_acknowledgecompleted", p == null ? 8 : 0);
    }

    public Object Consume(BA ba, String token, String payload) {
        Purchase p = find(token);
        purchases.remove(p);
        return raise(ba, "_consumecompleted", p == null ? 8 : 0);
    }

    public boolean VerifyPurchase(PurchaseWrapper p, String base64Key) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64Key))));
            s.update(p.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(p.getSignature()));
        } catch (Exception e) {
            return false;
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() { return getObject().getResponseCode() == 0; }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() { return getObject().getProductId(); }
        public int getPurchaseState() { return getObject().getPurchaseState(); }
        public boolean getIsAcknowledged() { return getObject().isAcknowledged(); }
        public String getPurchaseToken() { return getObject().getPurchaseToken(); }
        public String getOriginalJson() { return getObject().getOriginalJson(); }
        public String getSignature() { return getObject().getSignature(); }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}
