// Stand-in for the Google Mobile Ads SDK's listening executor type.
package ads.core;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {}
