package app.report;

/** Makes the Play asset-pack manager (app.info.TaskDispatcher over the asset-pack service's context). */
public interface ReportHolder {
    Object createAssetPackManager();
}
