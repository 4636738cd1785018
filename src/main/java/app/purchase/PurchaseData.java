/*
 * Collects one purchase's data: package name, result code, product ids and item descriptions keyed
 * by item id. putItem stores each item twice, as a parcelable in a Bundle and as an entry in a
 * HashMap. getItem reads only the Bundle, so items supplied through setItemMap alone are not found
 * by it. The Bundle, the map and the id list are created lazily, so their getters return null
 * until something is added or set.
 */
package app.purchase;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import mm.purchasesdk.core.ui.ViewItemInfo;

public class PurchaseData {
    public static final int STATE_INIT = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_DONE = 2;

    private String packageName;
    private ArrayList productIds;
    private int resultCode;
    private Bundle bundle;
    private HashMap itemMap;

    public int getResultCode () {
        return resultCode;
    }

    public void setResultCode (int resultCode) {
        this.resultCode = resultCode;
    }

    public void setBundle (Bundle bundle) {
        this.bundle = bundle;
    }

    public void setPackageName (String packageName) {
        this.packageName = packageName;
    }

    /**
     * Null items and null or blank ids are ignored. The id is stored untrimmed, and reusing an id
     * overwrites the entry in both stores.
     */
    public void putItem (String itemId, ViewItemInfo item) {
        if (itemId == null || item == null || itemId.trim().length() == 0) {
            return;
        }
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
        this.bundle.putParcelable(itemId, item);
        if (this.itemMap == null) {
            this.itemMap = new HashMap();
        }
        this.itemMap.put(itemId, item);
    }

    /**
     * Keeps the caller's list itself, so later addProductId calls append to that same list.
     */
    public void setProductIds (ArrayList extra) {
        this.productIds = extra;
    }

    public void setItemMap (HashMap map) {
        this.itemMap = map;
    }

    public String getPackageName () {
        return this.packageName;
    }

    /**
     * Blank ids return null, but the lookup uses the untrimmed id, so " a" and "a" are different
     * keys.
     */
    public ViewItemInfo getItem (String id) {
        if (id == null || id.trim().length() == 0 || this.bundle == null) {
            return null;
        }
        return (ViewItemInfo)this.bundle.getParcelable(id);
    }

    public Bundle getBundle () {
        return this.bundle;
    }

    /**
     * Unlike putItem, this accepts whitespace-only ids and keeps duplicates.
     */
    public void addProductId (String productId) {
        if (productId == null || productId.length() == 0) {
            return;
        }
        if (this.productIds == null) {
            this.productIds = new ArrayList();
        }
        this.productIds.add(productId);
    }

    public HashMap getItemMap () {
        return this.itemMap;
    }

    public ArrayList getProductIds () {
        return this.productIds;
    }
}
