package join;

/** How joining a chat group ended (JoinResultCallback). */
public interface JoinListener {

    void onSuccess();

    void onFailure();
}
