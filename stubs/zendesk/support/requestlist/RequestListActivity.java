// Stand-in for the support desk SDK (not served): a plain screen for the past support requests.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RequestListActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Intent intent(Context context, RequestListUiConfig config) {
            // Ignores the config, unlike the SDK, which carries it on the intent.
            return new Intent(context, RequestListActivity.class);
        }
    }
}
