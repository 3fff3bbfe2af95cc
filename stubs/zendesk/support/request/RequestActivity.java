// Stand-in for the support desk SDK (not served): a plain screen for a new support request. The
// builder puts the subject and tags on the intent as the extras "subject" and "tags".
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RequestActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String[] mTags = {};

        public Builder withTags(String... tags) {
            mTags = tags;
            return this;
        }

        public Intent intent(Context context, RequestUiConfig config) {
            return new Intent(context, RequestActivity.class)
                    .putExtra("subject", config.mSubject)
                    .putExtra("tags", mTags);
        }
    }
}
