// Stand-in for the support desk SDK (not served): the request list's settings (none).
package zendesk.support.requestlist;

public class RequestListUiConfig {

    public static class Builder {
        public RequestListUiConfig config() {
            return new RequestListUiConfig();
        }
    }
}
