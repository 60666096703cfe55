// Stand-in for the Google Mobile Ads SDK's app-event reporter.
package ads.core;

public interface AdEventReporter {
    void report(adclient.AppEventData event);
}
