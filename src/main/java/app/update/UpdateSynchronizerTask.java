/*
 * Writes the synchronizer configuration instead of installing products. It registers no steps and
 * ignores each product. runUpdate fills a config with the server URL from build info and the
 * canonical path of the file given to setConfigFile, writes it, and then runs the inherited
 * update.
 */
package app.update;

import java.io.File;

import app.core.AppContext;
import app.install.SynchronizerConfigWriter;
import app.product3.Product;
import app.server.ServerInfo;
import app.sync.SynchronizerConfig;
import app.util.Logger;

public class UpdateSynchronizerTask extends UpdateTask {
    private File configFile;

    public UpdateSynchronizerTask() {
        super("Update Synchronizer Configuration",
                "icon/ProductUpdate_size48.png", "icon/ProductUpdateIcon.png");
        initialize();
    }

    @Override
    protected final void registerSteps() {
    }
    
    /**
     * Call this before runUpdate. A null file makes getCanonicalPath throw; that is logged, and no
     * config is written.
     */
    public void setConfigFile(File f) {
    	this.configFile = f;
    }
    
    public File getConfigFile() {
    	return this.configFile;
    }
    
    @Override
    public void runUpdate() {
        ServerInfo info = AppContext.getInstance().getBuildInfo()
                .getServerInfo();
        File configFile = getConfigFile();
        
        // Any failure while building or writing the config is logged. The finished message and the
        // inherited update still run.
        try {
			SynchronizerConfig config = new SynchronizerConfig();
	        // When there is no server info, the URL stays null and the writer leaves it out.
	        if (info != null) {
	        	config.setServerUrl(info.getUrl().toExternalForm());
	        }
	        else {
	        	config.setServerUrl(null);
	        }
	        config.setConfigPath(configFile.getCanonicalPath());
	        SynchronizerConfigWriter.write(config);
        }
        catch (Exception e) {
			Logger.error(e);
        }
        Logger.info(">>>>> Update Synchronizer config finished");
    
        super.runUpdate();
    }

    @Override
    protected void processProduct(Product product) {
    }

    @Override
    protected void onPostProcess(Product product) {

    }

}
