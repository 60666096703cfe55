/*
 * Binder interface for a billing override service. Each call takes an API version and a package
 * name, and returns either a Bundle or an int. Any call may throw RemoteException across the
 * process boundary.
 */
package app.serial;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingOverrideService extends IInterface {


   /**
    * Returns an int code rather than a Bundle, as getOverrideStatus and isBillingSupported also
    * do.
    */
   int consumePurchase(int version, String packageName, String token, Bundle extras) throws RemoteException;

   Bundle getAccountInfo(int version, String packageName, String type, Bundle extras) throws RemoteException;

   Bundle getBuyIntentExtra(int version, String packageName, String sku, String type, String payload, Bundle extras) throws RemoteException;

   Bundle getPurchaseHistory(int version, String packageName, String type, Bundle params, Bundle extras) throws RemoteException;

   Bundle getPurchaseIntent(int version, String packageName, String type, Bundle extras) throws RemoteException;

   Bundle getPurchases(int version, String packageName, String type, String token, Bundle extras) throws RemoteException;

   /**
    * Unlike most calls here, it takes no extras Bundle; its last argument is a String token.
    */
   Bundle getSkuDetails(int version, String packageName, String type, String token) throws RemoteException;

   Bundle getUserPurchases(int version, String packageName, String type, String token, String extra) throws RemoteException;

   int getOverrideStatus(int version, String packageName, String type) throws RemoteException;

   int isBillingSupported(int version, String packageName, String type) throws RemoteException;
}
