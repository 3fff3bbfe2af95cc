// Stand-in for the support desk SDK (not served): the new request's settings.
package zendesk.support.request;

public class RequestUiConfig {
    final String mSubject;

    RequestUiConfig(String subject) {
        mSubject = subject;
    }

    public static class Builder {
        private String mSubject;

        public Builder withRequestSubject(String subject) {
            mSubject = subject;
            return this;
        }

        public RequestUiConfig config() {
            return new RequestUiConfig(mSubject);
        }
    }
}
