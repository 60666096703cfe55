package billing;

import java.io.Serializable;

/**
 * A Play product's local price, as the store reported it.
 */
public class SkuInfo implements Serializable {

    public String productId;
    public String skuPrice;
    public String currencyCode;
}
