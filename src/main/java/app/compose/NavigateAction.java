package app.compose;

import kotlin.Unit;
import functions.Callback;
import androidx.navigation.NavController;

public final class NavigateAction implements Callback {
    // 3 opens the create screen, every other value navigates up.
    public final int variant;
    /**
     * Despite its name, this field is a NavController, and both navigation calls go through it.
     */
    public final NavController apiClient;

    public NavigateAction(NavController apiClient, int i) {
        this.variant = i;
        this.apiClient = apiClient;
    }

    @Override
    public final Object invoke() {
        // Any value other than 3 ends in navigateUp, including ones with no case of their own; a
        // variant of 7, for example, takes the default branch. navigate("create") requires a
        // destination with that route in the graph, or NavController throws
        // IllegalArgumentException.
        switch (this.variant) {
            case 0:
                this.apiClient.navigateUp();
                break;
            case 1:
                this.apiClient.navigateUp();
                break;
            case 2:
                this.apiClient.navigateUp();
                break;
            case 3:
                this.apiClient.navigate("create");
                break;
            case 4:
                this.apiClient.navigateUp();
                break;
            case 5:
                this.apiClient.navigateUp();
                break;
            default:
                this.apiClient.navigateUp();
                break;
        }
        return Unit.INSTANCE;
    }
}
