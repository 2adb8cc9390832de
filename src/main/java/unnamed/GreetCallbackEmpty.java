/*
 * String-result callback whose start, success and failure hooks all do nothing, so a request using
 * it shows no visible reaction.
 */
package unnamed;

class GreetCallbackEmpty implements ResultCallback<String> {
    final ProductListAdapter adapter;

    GreetCallbackEmpty(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
    }

    @Override
    public void onFailure() {
    }
}
