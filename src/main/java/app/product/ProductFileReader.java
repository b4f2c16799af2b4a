/*
 * Reads a product's copy-model rules from vpupdate.xml inside that product's folder under the
 * given models directory. Each copymodel element under the first model element becomes a CopyModel
 * of its from and to attributes. The result is null when the file is missing, cannot be read, or
 * lists no rules; a warning is logged in the first two cases, so callers must treat null as
 * "nothing to copy".
 */
package app.product;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.util.Logger;
import app.product3.ProductInterface;
import app.xml.XmlElement;
import app.xml.XmlParser;

public class ProductFileReader {

    public static final String UPDATE_INFO_FILE_NAME = "vpupdate.xml";

    /////////////////////////////////////////////////////////////
    // Constants
    
    private static final String MODEL_TAG = "model";
    private static final String COPY_MODEL_TAG  = "copymodel";
    private static final String FROM_TAG = "from";
    private static final String TO_TAG = "to";
    
    public static CopyModel[] readCopyModels(File defaultModelsDir, ProductInterface product) {
        File modelsDir = new File(defaultModelsDir,product.getModelDirName());
        File configFile = new File(modelsDir,UPDATE_INFO_FILE_NAME);
        if(configFile.exists()) {
            // Every parse or lookup failure in this block is caught below and reported as
            // unreadable.
            try {
                XmlParser xp = new XmlParser();
                XmlElement xProductConfig = xp.parseFile(configFile).getRootElement().getChild(MODEL_TAG,0);
                Collection<CopyModel> list = new ArrayList<CopyModel>();
                Iterator copyIter = xProductConfig.getChildren(COPY_MODEL_TAG);
                if(copyIter!=null) while(copyIter.hasNext()) {
                    XmlElement copyModel = (XmlElement)copyIter.next();
                    list.add(new CopyModel(copyModel.getAttribute(FROM_TAG),copyModel.getAttribute(TO_TAG)));
                }
                // An empty rule list returns null, not an empty array.
                if(list.size()>0) {
                    CopyModel[] copyModels = new CopyModel[list.size()];
                    list.toArray(copyModels);
                    return copyModels;
                } else
                    return null;
            } catch(Exception e) {
                Logger.warn("Product File Config can't be read: "+product.getName()+", "+configFile);
                return null;
            }
        } else {
            Logger.warn("Product File Config not found: "+product.getName()+", "+configFile);
            // Logs the canonical path to show where the file was expected; getCanonicalPath may
            // throw IOException, which is caught.
            try { if(configFile!=null) Logger.debug(configFile.getCanonicalPath()+", "+configFile.exists()); }
            catch(Exception e) { Logger.debugException(e); }
            return null;
        }
    }
}
