package unnamed;

import com.cynenix.comparyson2.profilo.LocalitaActivity;

/**
 * Loads the localities of a nation into the list of LocalitaActivity.
 */
public class LocalitaController {
    final LocalitaActivity screen;

    public LocalitaController(LocalitaActivity screen) {
        this.screen = screen;
    }

    public void loadLocalities(String nationId) {
        ComparysonApi.getLocalities(screen, nationId, new LocalitaLoadCallback(this));
    }
}
