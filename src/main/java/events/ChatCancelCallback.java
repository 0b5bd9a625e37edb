package events;

/**
 * The owner of an emoticon row (app.support.ContainerHolder for its ItemHolder): the page whose
 * chat input a picked emoticon goes to.
 */
public interface ChatCancelCallback {
}
