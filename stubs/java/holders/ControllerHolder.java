// Stand-in for a Cashfree SDK internal (not served): the task that holds a checkout controller
// (checkout.CFWebViewController) for app.dispatch.TaskDispatcher kind 1, which verifies the payment
// when the controller's screen is at its verify step.
package holders;

public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
