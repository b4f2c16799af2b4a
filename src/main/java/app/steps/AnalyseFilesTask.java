package app.steps;

/**
 * The same step as GetServerTask, under the name the init and quiet modes use.
 */
public class AnalyseFilesTask extends GetServerTask {
}
