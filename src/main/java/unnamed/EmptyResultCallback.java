/*
 * A map-result callback whose start, success and failure hooks all do nothing; the adapter it
 * receives is only stored.
 */
package unnamed;

import java.util.HashMap;

class EmptyResultCallback implements ResultCallback<HashMap<String, Object>> {
    final AppListAdapter adapter;

    EmptyResultCallback(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(HashMap<String, Object> result) {}

    @Override
    public void onFailure() {}
}
