/*
 * Updates a native Cocos game's files in the app storage directory. A version check produces a
 * base-code archive, package archives and a hotfix list. Each of these is downloaded and unzipped,
 * and the results are moved into the NativeGame folder. startDownload gives each manageId a
 * counter of outstanding slots, and every download, unzip or hotfix branch ends in onTaskFinished:
 * with one slot left it applies the unzipped packages, and at zero it reports success or failure.
 * Progress per manageId accumulates in progressMap and is pushed to the IPC callback after each
 * increment. copyAndUnzipPreset extracts a base game from the app assets into the same folder, and
 * while it runs hasRunningTasks answers true, so a download's pre-check waits for it.
 */
package cocos.nativegame.download;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvetro.niuwa.module.game.download.CocosDownloadCallBack;
import com.alvetro.niuwa.module.game.download.CocosDownloadListCallBack;
import com.alvetro.niuwa.module.game.download.CocosDownloadManager;
import com.alvetro.niuwa.module.game.download.CocosFileUtils;
import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;
import com.alvetro.niuwa.module.game.download.unzip.IResUnzipCallback;
import com.alvetro.niuwa.module.game.download.unzip.ResUnzipManager;
import com.alvetro.niuwa.module.game.download.v2.CocosRunningStateManager;
import com.alvetro.niuwa.module.game.download.v2.NativeGameManager;
import com.alvetro.niuwa.module.game.download.v2.model.CocosResState;
import com.alvetro.niuwa.module.game.download.v2.version.CocosVersionCheckHelper;

import app.cocos.ipc.ICocosCallback;
import app.cocos.ipc.ICocosResDownloadCallback;
import app.core.AppContext;
import app.core.util.common.EnvUtil;
import app.core.util.common.AssetFileUtils;
import app.core.util.common.file.FileUtil;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;

/**
 * 可以在startDownload()之前先调用cancelTasks()<br>
 * 当进行startDownload()时，SDK会自动移除不在预检查名单范围之内的任务并且在内部控制保证startDownload顺序串行
 */
public class NativeGameDownloader {

    /**
     * The JVM initializes this holder class, and so builds the single downloader, on the first
     * getInstance call; class initialization guarantees that construction happens once.
     */
    private static class InstanceHolder {
        static final NativeGameDownloader INSTANCE = new NativeGameDownloader();

        static NativeGameDownloader getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static NativeGameDownloader getInstance() {
        return NativeGameDownloader.InstanceHolder.getInstance();
    }

    /**
     * Running progress total per manageId. startDownload resets it to 0, and afterwards only
     * addProgress increases it.
     */
    private Map<Long, Float> progressMap = new ConcurrentHashMap<>();

    /**
     * Outstanding-slot counter per manageId. It is created in onVersionCheckComplete and removed
     * in onTaskFinished when it reaches zero. A positive counter for any id makes hasRunningTasks
     * true.
     */
    private Map<Long, AtomicInteger> taskCountMap = new ConcurrentHashMap<>();

    /**
     * True while copyAndUnzipPreset is between setting it before the asset copy and clearing it in
     * an unzip callback or after a failed copy.
     */
    private AtomicBoolean copyingPreset = new AtomicBoolean(false);

    /**
     * Resolved once when the instance is built. startDownload builds its download and unzip
     * directories under it, while copyAndUnzipPreset resolves the same directory again itself.
     */
    private final String cacheDir = FileUtil.getDir(AppContext.getContext()).getAbsolutePath();
    /**
     * The live game folder. checkMainFiles inspects it, and every successful base-code, package or
     * hotfix move ends here.
     */
    private final String gameDir = cacheDir + File.separator + "NativeGame";

    private final ResUnzipManager unzipManager;

    private NativeGameDownloader() {
        // One unzip manager, fetched by the name cocos_instance, serves the base code, the
        // packages, the hotfix files and the preset archive.
        unzipManager = ResUnzipManager.getInstance("cocos_instance");
    }

    /**
     * Returns the first direct child whose name ends in .manifest, in the order listFiles gives,
     * which File does not guarantee. Returns null when the folder is empty, unreadable or has no
     * such file.
     */
    private File findManifestFile(File file){
        File[] files = file.listFiles();
        if(files == null || files.length == 0){
            return null;
        }else{
            for(int i = 0; i < files.length; i++){
                File temp = files[i];
                if(temp.getName().endsWith(".manifest")){
                    return temp;
                }
            }
        }

        return null;
    }

    /**
     * Replaces any earlier counter for this id rather than adding to it.
     */
    private void setTaskCount(long manageId, int count){
        taskCountMap.put(manageId, new AtomicInteger(count));
    }

    /**
     * onPreCheck polls this to wait for other runs, and copyAndUnzipPreset refuses to start while
     * it is true.
     */
    public boolean hasRunningTasks(){
        for(Map.Entry<Long, AtomicInteger> entry : taskCountMap.entrySet()){
            AtomicInteger count = entry.getValue();
            if(count.get() > 0){
                return true;
            }
        }

        return copyingPreset.get();
    }

    /**
     * Adds the increment to the stored total under the progressMap lock, so concurrent callbacks
     * cannot lose updates, then reports the new running total, not the increment, outside the
     * lock. For example, after resetProgress, the 1 from startDownload and then the 1 and 4 from
     * onPreCheck make the callback see 1, 2 and 6.
     */
    private void addProgress(ICocosResDownloadCallback callback, long manageId, float progress){
        Float f;
        synchronized(progressMap){
            f = progressMap.get(manageId);
            if(f == null){
                f = 0F;
            }
            f += progress;
            progressMap.put(manageId, f);
        }
        try{
            callback.onProgress(manageId, f);
        }catch(RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * Success depends only on checkMainFiles finding its four entries in the game folder. The
     * per-package results in resultStateMap are logged and handed to onSuccess as JSON, not used
     * to choose the outcome. With a null callback this only logs.
     */
    private void reportResult(ICocosResDownloadCallback callback,
                              Map<String, String> statusMap,
                              Map<String, Boolean> resultStateMap,
                              long manageId){
        String json = new Gson().toJson(resultStateMap);
        LegacyLog.w("Cocos_New_Download", "Download or Verify Result list:\n" + json);
        if(checkMainFiles()){
            if(callback != null){
                try{
                    callback.onSuccess(manageId, statusMap, json);
                }catch(RemoteException e){
                    e.printStackTrace();
                }
            }
        }else{
            if(callback != null){
                try{
                    callback.onFail(manageId, "cocos main files invalid");
                }catch(RemoteException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts the total for a reused manageId over from zero before startDownload adds to it.
     */
    private void resetProgress(long manageId){
        progressMap.put(manageId, 0F);
    }

    /**
     * 请求游戏引擎重启
     */
    private void requestEngineRestart(){
        LegacyLog.f("Cocos_Second_Open", "Cocos engine should restart dut to code update!");
        // Only sets a flag on NativeGameManager with the CODEUPDATE reason; nothing in this class
        // restarts the engine directly.
        NativeGameManager.INSTANCE.setRestartCocosFlag(
                CocosRunningStateManager.EngineReStartReason.CODEUPDATE.getReason());
    }

    /**
     * Copies each non-null local manifest check result into resultStateMap by name, so a later
     * download or unzip result for the same name overwrites it.
     */
    private void collectResStates(Set<CocosResState> states, Map<String, Boolean> resultStateMap){
        for(CocosResState res : states){
            if(res == null) continue;
            resultStateMap.put(res.getName(), res.isState());
        }
    }

    /**
     * 取消全部任务
     */
    public void cancelAllTasks(){
        // Visits only ids that still have a counter, so running tasks of a manageId whose counter
        // was already removed are not cancelled here.
        Set<Long> manageIds = taskCountMap.keySet();
        for(long manageId : manageIds){
            String[] running = getRunningTasks(manageId);
            if(running != null && running.length > 0){
                for(String url : running){
                    CocosDownloadManager.getInstance().cancelTask(manageId, url);
                }
            }
        }
    }

    /**
     * 取消manageId的全部任务
     *
     * @param manageId
     */
    public void cancelTasks(long manageId){
        // Cancels, by URL, each task the download manager reports as running for this id;
        // taskCountMap and progress are left untouched.
        String[] running = getRunningTasks(manageId);
        if(running != null && running.length > 0){
            for(String url : running){
                CocosDownloadManager.getInstance().cancelTask(manageId, url);
            }
        }
    }

    /**
     * 取消不在预检测名单范围之内的任务
     * @param allowTasks
     */
    private void cancelUnlistedTasks(List<String> allowTasks){
        // A running task survives only if its string equals some entry of the pre-check list
        // exactly. Tasks to cancel are collected for each id first and cancelled after that id's
        // scan.
        Set<Long> manageIds = taskCountMap.keySet();
        for(long manageId : manageIds){
            String[] running = getRunningTasks(manageId);
            if(running == null || running.length == 0){
                continue;
            }
            List<String> taskNeedCancel = new ArrayList<>();
            for(String task : running){
                boolean contains = false;
                for(String url : allowTasks){
                    if(task.equals(url)){
                        contains = true;
                    }
                }
                if(!contains){
                    taskNeedCancel.add(task);
                }
            }
            for(String url : taskNeedCancel){
                CocosDownloadManager.getInstance().cancelTask(manageId, url);
            }
        }
    }

    /**
     * Callers treat a null and an empty result alike, as nothing running.
     */
    private String[] getRunningTasks(long manageId){
        return CocosDownloadManager.getInstance().getAllRunningTasks(manageId);
    }

    /**
     * Started once per run, after the base-code slot has finished. Each listener branch ends by
     * calling onTaskFinished once for the hotfix slot. step is the per-slot progress share from
     * onVersionCheckComplete: a successful batch download adds 70% of it and the finished unzip
     * batch 30%, each truncated to a whole number.
     */
    private void checkHotfixDownloads(final ICocosResDownloadCallback callback,
                                      final long manageId,
                                      final CocosVersionCheckHelper helper,
                                      final Map<String, String> statusMap,
                                      final Map<String, Boolean> resultStateMap,
                                      final float step, Map<String, String> unzipPathMap){
        helper.getHotfixDownloadList(new CocosVersionCheckHelper.CocosHotFixCheckListener(){
            @Override
            public void onHotfixCheckComplete(final String pkg, List<CocosDownloadResource> downloads, CocosResState state){
                // Records the hotfix check state before branching, so the key is present even when
                // nothing needs downloading.
                resultStateMap.put(state.getName(), state.isState());
                if(downloads == null || downloads.isEmpty()){
                    LegacyLog.d("Cocos_New_Download", "Not Need download hotfix!");
                    addProgress(callback, manageId, step);
                    onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                    return;
                }

                // Any hotfix to fetch marks the run as loading, even when the base code and
                // packages needed nothing.
                statusMap.put("native_download_in_loading", "True");

                // Sized to the full list; a null list entry leaves its array slot null.
                final CocosDownloadResource[] resources = new CocosDownloadResource[downloads.size()];
                for(int i = 0; i < downloads.size(); i++){
                    CocosDownloadResource temp = downloads.get(i);
                    if(temp == null)
                        continue;
                    LegacyLog.d("Cocos_New_Download", "Need download hotfix[" + pkg + "],resource:  " + temp.toString());
                    resources[i] = temp;
                }

                // A one-element array lets the anonymous download and unzip callbacks clear a
                // shared flag; a single failed unzip makes the whole hotfix batch count as failed.
                final boolean[] hotfixOk = {true};

                CocosDownloadManager.getInstance().addBunchTasks(manageId, pkg, resources, new CocosDownloadListCallBack(){
                    @Override
                    public void onResult(CocosDownloadResource[] result, boolean isSuccess, String reason){
                        statusMap.put(pkg + " Download Status", isSuccess ? "Success" : "Fail");
                        LegacyLog.w("Cocos_New_Download", "package[" + pkg + "] download,    isSuccess=" + isSuccess);
                        if(isSuccess){
                            // With step 5, (int)(5 * 0.7) gives 3 here and (int)(5 * 0.3) gives 1
                            // when the batch ends, so a successful batch adds 4 rather than 5.
                            addProgress(callback, manageId, (int)(step * 0.7));
                            // Counts down from the number of array slots. Each resource decrements
                            // once, either at once or in its unzip callback, so the batch
                            // completes when the last decrement arrives, whatever the order.
                            final AtomicInteger remain = new AtomicInteger(resources.length);
                            for(int i = 0, len = resources.length; i < len; i++){
                                final CocosDownloadResource resource = resources[i];
                                Boolean compressed = (Boolean)resource.getTag("is_compressed");
                                String unzipPath = (String)resource.getTag("unzip_path");
                                // A resource without a true is_compressed tag, or with an empty
                                // unzip_path, counts as done without unzipping.
                                if(compressed == null || !compressed || TextUtils.isEmpty(unzipPath)){
                                    onUnzipBatchDone(pkg, remain.decrementAndGet());
                                    continue;
                                }

                                unzipManager.addUnzipTask(resource.getKey(), resource.getFileName(), unzipPath, new IResUnzipCallback(){
                                    @Override
                                    public void onUnzipStart(){

                                    }

                                    @Override
                                    public void onUnzipProgress(int progress){

                                    }

                                    @Override
                                    public void onUnzipFail(){
                                        hotfixOk[0] = false;
                                        onUnzipBatchDone(pkg, remain.decrementAndGet());
                                    }

                                    @Override
                                    public void onUnzipSuccess(){
                                        onUnzipBatchDone(pkg, remain.decrementAndGet());
                                    }
                                });
                            }
                        }else{
                            // A failed batch download adds the whole step at once, skips
                            // unzipping, marks the hotfix as failed and ends the slot.
                            addProgress(callback, manageId, (int)(step));
                            hotfixOk[0] = false;
                            onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                        }
                    }

                    // Acts only when the countdown reaches zero. On success the downloaded zips
                    // are removed, the manifest is written locally and the package is marked true,
                    // while the unzipped files stay in hotfix/unzip for applyUnzippedPackages. On
                    // failure hotfix/unzip is deleted, so the apply step finds no hotfix to move.
                    private void onUnzipBatchDone(String pkg, int remain){
                        if(remain <= 0){
                            LegacyLog.w("Cocos_New_Download", "package[cocos_hotfix_code] unzip " + (hotfixOk[0] ? "success" : "fail"));
                            addProgress(callback, manageId, (int)(step * 0.3));
                            if(hotfixOk[0]){
                                statusMap.put(pkg + " Unzip Status", "Success");
                                deleteFile(new File(helper.getGameFolderPath(), "/hotfix/zip"));
                                helper.writeManifestToLocal(pkg);
                                resultStateMap.put(pkg, true);
                            }else{
                                statusMap.put(pkg + " Unzip Status", "Fail");
                                deleteFile(new File(helper.getGameFolderPath(), "/hotfix/unzip"));
                                resultStateMap.put(pkg, false);
                            }

                            onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                        }
                    }
                });
            }

            @Override
            public void onHotfixCheckFail(String pkg, CocosResState cocosResState){
                resultStateMap.put(pkg, false); // # 记录包下载状态
                LegacyLog.d("Cocos_New_Download", "Not Need download hotfix!,reason:check fail");
                // A failed check still adds the full step, so this slot contributes its share like
                // the others.
                addProgress(callback, manageId, step);
                // # 触发任务结束动作
                onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
            }
        });
    }

    /**
     * Requires main.js, project.manifest, res and src to exist directly under gameDir, without
     * checking their type or content, and stops at the first one missing.
     */
    private boolean checkMainFiles(){
        String[] elements = {"main.js", "project.manifest", "res", "src"};
        boolean result = true;
        for(String element : elements){
            File file = new File(gameDir, element);
            if(!file.exists()){
                LegacyLog.i("Cocos_New_Download", "check CocosMainFiles fail!,reason: file not exists=" + file.getAbsolutePath());
                result = false;
                break;
            }
        }
        if(result){
            LegacyLog.w("Cocos_New_Download", "check CocosMainFiles Success!");
        }
        return result;
    }

    /**
     * Called from onTaskFinished when only the final slot is left, after every package and the
     * hotfix have finished. Each subfolder of package/unzip is moved into gameDir with its
     * manifest moved last, then deleted whatever the outcome. The hotfix/unzip folder gets the
     * same treatment for its two manifests. Failures only write false entries into resultStateMap,
     * and the step ends by adding a fixed 4 to progress.
     */
    private void applyUnzippedPackages(ICocosResDownloadCallback callback, long manageId, CocosVersionCheckHelper helper,
                                       Map<String, Boolean> resultStateMap, Map<String, String> unzipPathMap){
        // # package
        File packageDir = new File(helper.getGameFolderPath(), "/package/unzip");
        if(packageDir.exists() && packageDir.listFiles() != null){
            File[] subs = packageDir.listFiles();
            for(File file : subs){
                String pkg = "";
                String unzipPath = file.getAbsolutePath();
                // Looks up the subfolder's absolute path, which matches the parent of the unzip
                // path stored at download time. An unmatched folder records any failure under the
                // empty key.
                String pkgName = unzipPathMap.get(unzipPath);
                if(pkgName != null){
                    pkg = pkgName;
                }
                File manifest = findManifestFile(file);
                String manifestFilePath = manifest != null? manifest.getAbsolutePath():null;
                // The manifest path goes to moveFile2, and the manifest itself is moved only after
                // moveFile2 returns true, so a new manifest reaches the game folder only together
                // with its moved content.
                boolean success = CocosFileUtils.moveFile2(file.getAbsolutePath(), gameDir, manifestFilePath);
                if(success){
                    if(manifest != null && manifest.exists()){
                        boolean success2 = CocosFileUtils.moveFile(manifest, new File(gameDir, manifest.getName()));
                        if(!success2){
                            resultStateMap.put(pkg, false); // # 记录包应用状态
                            LegacyLog.i("Cocos_New_Download", "Moving Package[" + file.getName() + "] successfully,but Moving Manifest[" + manifestFilePath+ "] fails");
                        }
                    }
                }else{
                    resultStateMap.put(pkg, false); // # 记录包应用状态
                    LegacyLog.i("Cocos_New_Download", "Moving Package[" + file.getName() + "] fails");
                }
                // Deleted in every case, so a folder whose move failed is not tried again by a
                // later run.
                deleteFile(file);
            }
        }

        File hotfixDir = new File(helper.getGameFolderPath(), "/hotfix/unzip");
        if(hotfixDir.exists()){
            File versionManifest = new File(hotfixDir, "version.manifest");
            File projectManifest = new File(hotfixDir, "project.manifest");
            String mf1 = versionManifest.getAbsolutePath();
            String mf2 = projectManifest.getAbsolutePath();
            // Both manifest paths go to moveFile2, then the manifests are moved one at a time;
            // project.manifest is moved only if the version.manifest move did not fail.
            boolean success = CocosFileUtils.moveFile2(hotfixDir.getAbsolutePath(), gameDir, mf1, mf2);
            if(success){
                boolean result = true;
                if(versionManifest.exists()){
                    boolean success2 = CocosFileUtils.moveFile(versionManifest, new File(gameDir, versionManifest.getName()));
                    if(!success2){
                        resultStateMap.put("cocos_hotfix_code", false); // # 记录包应用状态
                        LegacyLog.i("Cocos_New_Download", "Moving Package[hotfix] successfully,but Moving Manifest[" + mf1 + "] fails");
                        result = false;
                    }
                }
                if(result && projectManifest.exists()){
                    boolean success2 = CocosFileUtils.moveFile(projectManifest, new File(gameDir, projectManifest.getName()));
                    if(!success2){
                        resultStateMap.put("cocos_hotfix_code", false); // # 记录包应用状态
                        LegacyLog.i("Cocos_New_Download", "Moving Package[hotfix] successfully,but Moving Manifest[" + mf2 + "] fails");
                        result = false;
                    }
                }
                // # 只要Hotfix资源有更新，就Restart
                if(result){
                    requestEngineRestart();
                }
            }else{
                resultStateMap.put("cocos_hotfix_code", false); // # 记录包应用状态
                LegacyLog.i("Cocos_New_Download", "Moving Package[hotfix] fails");
            }
            // Deleted in every case, so the next apply step does not find a stale hotfix folder.
            deleteFile(hotfixDir);
        }

        addProgress(callback, manageId, 4);
    }

    /**
     * Does its work on a new thread and returns at once. The result reaches the caller only
     * through onSuccess or onFailure.
     */
    public void copyAndUnzipPreset(final ICocosCallback callback) throws RemoteException{
        new Thread(new Runnable(){
            @Override
            public void run(){
                // The class lock serializes concurrent preset calls only up to queueing the unzip.
                // copyingPreset is cleared afterwards in the unzip callbacks.
                synchronized(NativeGameDownloader.class){
                    Thread.currentThread().setName("copyAndUnzipPresetPackage");
                    // Refuses while any download counter is positive or another preset copy has
                    // copyingPreset set.
                    if(hasRunningTasks()){
                        if(callback != null){
                            try{
                                callback.onFailure();
                            }catch(RemoteException e){
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    // Set before copying, so a startDownload pre-check polling hasRunningTasks
                    // waits for both the copy and the unzip.
                    copyingPreset.set(true);

                    String folderPath = FileUtil.getDir(AppContext.getContext()).getAbsolutePath();
                    String zipName = AssetFileUtils.getBaseGamePackageName(AppContext.getContext());
                    final File filesZip = new File(folderPath, zipName + ".zip");
                    final File unzipDir = new File(folderPath, "preset_unzip_dir");
                    final File nativeGameDir = new File(folderPath, "NativeGame");

                    try{
                        // Copies the asset folder basegamepackage into the storage directory,
                        // where filesZip is then looked for. A failed copy clears the flag, and
                        // the check below turns that into onFailure.
                        AssetFileUtils.copyAssetDir(AppContext.getContext(), "basegamepackage", folderPath);
                    }catch(Exception e){
                        copyingPreset.set(false);
                    }

                    if(!copyingPreset.get()){
                        if(callback != null){
                            try{
                                callback.onFailure();
                            }catch(RemoteException e){
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    // Queued under the key copy_preset_package; the archive unzips into
                    // preset_unzip_dir before its content is moved into NativeGame.
                    unzipManager.addUnzipTask("copy_preset_package", filesZip.getAbsolutePath(), unzipDir.getAbsolutePath(), new IResUnzipCallback(){

                        // Moves the unzipped content into NativeGame, passing both manifest paths
                        // to moveFile2, then moves version.manifest and project.manifest
                        // separately. Returns false if any move fails; a manifest that is absent
                        // counts as moved.
                        boolean moveManifests(){
                            File versionManifest = new File(unzipDir, "version.manifest");
                            File projectManifest = new File(unzipDir, "project.manifest");

                            String mf1 = versionManifest.getAbsolutePath();
                            String mf2 = projectManifest.getAbsolutePath();

                            boolean success = CocosFileUtils.moveFile2(unzipDir.getAbsolutePath(), nativeGameDir.getAbsolutePath(), mf1, mf2);

                            if(success){
                                if(versionManifest.exists()){
                                    boolean success2 = CocosFileUtils.moveFile(versionManifest, new File(nativeGameDir, versionManifest.getName()));
                                    if(!success2){
                                        return false;
                                    }
                                }

                                return !projectManifest.exists() || CocosFileUtils.moveFile(projectManifest, new File(nativeGameDir, projectManifest.getName()));
                            }else{
                                return false;
                            }
                        }

                        @Override
                        public void onUnzipStart(){

                        }

                        @Override
                        public void onUnzipProgress(int progress){

                        }

                        @Override
                        public void onUnzipFail(){
                            // The archive and the partial unzip folder are both removed before
                            // failure is reported, and the flag is cleared last.
                            deleteFile(filesZip);
                            deleteFile(unzipDir);
                            if(callback != null){
                                try{
                                    callback.onFailure();
                                }catch(RemoteException e){
                                    e.printStackTrace();
                                }
                            }
                            copyingPreset.set(false);
                        }

                        @Override
                        public void onUnzipSuccess(){
                            // The archive is deleted before the move, and the unzip folder after
                            // it, on both outcomes.
                            deleteFile(filesZip);

                            if(moveManifests()){
                                // Records zipName as the base code version only when the content
                                // and manifests were all moved.
                                CocosVersionCheckHelper.saveBaseCodeManifestVersion(zipName);
                                if(callback != null){
                                    try{
                                        callback.onSuccess();
                                    }catch(RemoteException e){
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                if(callback != null){
                                    try{
                                        callback.onFailure();
                                    }catch(RemoteException e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                            deleteFile(unzipDir);
                            // Cleared only after the callback, so hasRunningTasks stays true until
                            // the result has been reported.
                            copyingPreset.set(false);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Deletes a file or a whole directory tree with FileUtils.forceDelete. Any failure is only
     * printed, so callers carry on either way.
     */
    private void deleteFile(File file){
        try{
            FileUtils.forceDelete(file);
            LegacyLog.d("Cocos_New_Download", "delete file[" + file.getAbsolutePath() + "]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as deleteFile, but holds this downloader's monitor, which onTaskFinished also holds, so
     * these deletions and the finishing steps do not interleave.
     */
    private synchronized void deletePath(String path){
        deleteFile(new File(path));
    }

    /**
     * n is len + 3, and len + 2 slots each finish once: the base code, the hotfix and each
     * package. The last of them leaves 1, so that call applies the unzipped packages, sends
     * onAllTaskComplete, takes the counter to 0 and reports the result. With two packages n = 5,
     * and the fourth call does both steps. A missing counter counts as 0 and goes straight to
     * reporting.
     */
    private synchronized void onTaskFinished(ICocosResDownloadCallback callback,
                                             long manageId,
                                             CocosVersionCheckHelper helper,
                                             Map<String, String> statusMap,
                                             Map<String, Boolean> resultStateMap,
                                             Map<String, String> unzipPathMap){
        AtomicInteger remain = taskCountMap.get(manageId);
        int i = remain == null? 0 :remain.decrementAndGet();
        LegacyLog.w("Cocos_New_Download", "The manageId[" + manageId + "] remain " + i + " tasks unfinished");
        if(i == 1){
            applyUnzippedPackages(callback, manageId, helper, resultStateMap, unzipPathMap);
            if(callback != null){
                try{
                    callback.onAllTaskComplete(manageId);
                }catch(RemoteException e){
                    e.printStackTrace();
                }
            }
            // remain is non-null here, since i could only reach 1 through it.
            i = remain.decrementAndGet();
        }
        // Counters of numerically smaller manageIds still present are dropped and logged together
        // as one UnfinishedTaskException carrying their count, so they stop keeping
        // hasRunningTasks true.
        if(i <= 0){
            this.taskCountMap.remove(manageId);
            List<Long> needCleanIds = new ArrayList<>();
            for(Map.Entry<Long, AtomicInteger> entry : taskCountMap.entrySet()){
                long id = entry.getKey();
                if(manageId > id){
                    needCleanIds.add(id);
                }
            }
            if(needCleanIds.size() > 0){
                LogDispatcher.logThrowable(new UnfinishedTaskException("Cocos New Download Queue has unFinished Tasks[count=" + needCleanIds.size() + "]"));
            }
            for(Long id : needCleanIds){
                this.taskCountMap.remove(id);
            }

            LegacyLog.w("Cocos_New_Download", "The manageId[" + manageId + "] all tasks finish!");
            reportResult(callback, statusMap, resultStateMap, manageId);
        }
    }

    /**
     * Resets and seeds this id's progress, then starts a version check and returns. Everything
     * else happens in the listener callbacks, which end in onTaskFinished or, on a failed check,
     * in reportResult directly.
     */
    public void startDownload(final long manageId,
                              String fileStoreId,
                              String targetEnv,
                              final ICocosResDownloadCallback callback) throws RemoteException{
        resetProgress(manageId);
        addProgress(callback, manageId, 1F);

        // downloadDir receives the raw archives. unzipDir is the same folder as gameDir and is
        // passed to the helper as its unzip root.
        String downloadDir = cacheDir + File.separator + "download";
        String unzipDir = cacheDir + File.separator + "NativeGame";

        final CocosVersionCheckHelper helper = new CocosVersionCheckHelper(fileStoreId, EnvUtil.getGameEnv(), downloadDir, unzipDir, targetEnv);

        // Shared by all callbacks of this run. statusMap holds readable download and unzip
        // statuses for onSuccess, resultStateMap holds per-package true or false results, and
        // unzipPathMap maps package folders to resource keys for the apply step.
        final Map<String, String> statusMap = new ConcurrentHashMap<>();
        final Map<String, Boolean> resultStateMap = new ConcurrentHashMap<>();
        final Map<String, String> unzipPathMap = new ConcurrentHashMap<>();

        // Starts as False and is raised to True only when this run has to wait or download
        // something.
        statusMap.put("native_download_in_loading", "False");

        helper.fetchCommonDownloadList(manageId, new CocosVersionCheckHelper.CocosVersionCheckListener(){
            @Override
            public void onPreCheck(List<String> list){
                // Cancels running tasks outside the pre-check list, then polls every 100 ms for up
                // to 40 seconds until no counter is positive and no preset copy runs. A wait of
                // 500 ms or more marks the run as loading.
                cancelUnlistedTasks(list);
                addProgress(callback, manageId, 1F);
                int wait = 0;
                // The sleep blocks whatever thread the helper calls onPreCheck on, for up to 40
                // seconds.
                while(hasRunningTasks() && wait < 40 * 1000){
                    try{
                        Thread.sleep(100);
                        wait += 100;
                        // 0.5秒之后才认为是正在加载中
                        if(wait >= 500){
                            statusMap.put("native_download_in_loading", "True");
                        }
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }
                }
                if(hasRunningTasks()){
                    // cancelAllTasks only cancels downloads; counters and a preset copy are left
                    // untouched.
                    cancelAllTasks();
                }
                addProgress(callback, manageId, 4F);
            }

            @Override
            public void onReceiveData(JsonObject jsonObject){
                // # 暂时还用不上
            }

            @Override
            public void onVersionCheckComplete(final CocosDownloadResource base_code, final List<CocosDownloadResource> downloads, Set<CocosResState> states){
                collectResStates(states, resultStateMap); // # 获取本地校验Manifest文件结果
                addProgress(callback, manageId, 4F);
                // Loading is marked whenever the base code or any package must be downloaded.
                if(base_code != null || (downloads != null && downloads.size() > 0)){
                    statusMap.put("native_download_in_loading", "True");
                }
                int len = downloads != null ? downloads.size() : 0;
                // len预留 共计= 2 + len + 1 = len + 3 个 AtomicInteger{n}
                int n = len + 2 + 1;
                // n covers the base code, the hotfix and each package, plus one slot kept back for
                // the apply-and-report step in onTaskFinished.
                setTaskCount(manageId, n);

                // Each slot's share of 25 progress points; with two packages n = 5 and oneStep =
                // 5.
                float oneStep = 25F / n;

                // One callback serves the base code and every package; the key cocos_base_code
                // tells them apart.
                final CocosDownloadCallBack downloadCallBack = new CocosDownloadCallBack(){
                    @Override
                    public void onResult(final CocosDownloadResource resource, boolean isSuccess, String reason){
                        // key为"cocos_base_code"的Resource是默认本地文件中存在的情况
                        // 其url==null， fileName==null，不需要标记状态
                        if(!TextUtils.isEmpty(resource.getFileName()) || resource.getUrls() != null || !"cocos_base_code".equals(resource.getKey())){
                            statusMap.put(resource.getKey() + " Download Status", isSuccess ? "Success" : "Fail");
                        }

                        LegacyLog.w("Cocos_New_Download", "package[" + resource.toString() + "] download" + "    isSuccess=" + isSuccess + ",   reason=" + reason);

                        final String unzipPath = (String)resource.getTag("unzip_path");
                        // 游戏基准代码包
                        if(resource.getKey().equals("cocos_base_code")){
                            if(isSuccess){
                                addProgress(callback, manageId, (int)(oneStep * 0.7));
                                unzipManager.addUnzipTask(resource.getKey(), resource.getFileName(), unzipPath, new IResUnzipCallback(){
                                    @Override
                                    public void onUnzipStart(){

                                    }

                                    @Override
                                    public void onUnzipProgress(int progress){

                                    }

                                    @Override
                                    public void onUnzipFail(){
                                        statusMap.put(resource.getKey() + " Unzip Status", "Fail");
                                        LegacyLog.w("Cocos_New_Download", "package[" + resource.getKey() + "] unzip fail");
                                        addProgress(callback, manageId, (int)(oneStep * 0.3));
                                        // On failure both the archive and the unzip folder are
                                        // deleted, and no resultStateMap entry is written for the
                                        // base code.
                                        deletePath(resource.getFileName());
                                        deletePath(unzipPath);
                                        onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                                        // # 30%的进度后再考虑hotfix
                                        checkHotfixDownloads(callback, manageId, helper, statusMap, resultStateMap, oneStep, unzipPathMap);
                                    }

                                    @Override
                                    public void onUnzipSuccess(){
                                        statusMap.put(resource.getKey() + " Unzip Status", "Success");
                                        LegacyLog.w("Cocos_New_Download", "package[" + resource.getKey() + "] unzip success");
                                        addProgress(callback, manageId, (int)(oneStep * 0.3));
                                        deletePath(resource.getFileName());
                                        // Moved into gameDir at once rather than in the apply
                                        // step. Only a successful move saves the remote_version
                                        // tag, when it is present, and requests a restart.
                                        boolean success2 = CocosFileUtils.moveFile2(unzipPath, gameDir);
                                        // # 若应用成功，保存到本地文件
                                        if(success2){
                                            String code = (String)resource.getTag("remote_version");
                                            if(!TextUtils.isEmpty(code)){
                                                CocosVersionCheckHelper.saveBaseCodeManifestVersion(code);
                                            }
                                            requestEngineRestart();
                                        }
                                        // # Base_Code下载任务完成
                                        onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                                        // # 30%的进度后再考虑hotfix
                                        checkHotfixDownloads(callback, manageId, helper, statusMap, resultStateMap, oneStep, unzipPathMap);
                                    }
                                });
                            }else{
                                // A failed or skipped base-code download adds the whole step,
                                // finishes its slot and still starts the hotfix check.
                                addProgress(callback, manageId, oneStep);
                                // # Base_Code下载失败后依旧等待资源包下载情况才区域！
                                onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                                checkHotfixDownloads(callback, manageId, helper, statusMap, resultStateMap, oneStep, unzipPathMap);
                            }
                        }else{
                             if(isSuccess){
                                 // Package branch: on success the folder-to-key mapping is
                                 // recorded before unzipping, so the apply step can name the
                                 // package.
                                 addProgress(callback, manageId, (int)(oneStep * 0.7));
                                 // Stores the resource key under its package folder (the unzip path's parent), where
                                 // the apply step looks it up.
                                 unzipPathMap.put(new File(unzipPath).getParent(), resource.getKey()); // # 储存到Map中，unzipPath->resourceKey
                                 unzipManager.addUnzipTask(resource.getKey(), resource.getFileName(), unzipPath, new IResUnzipCallback(){
                                     @Override
                                     public void onUnzipStart(){

                                     }

                                     @Override
                                     public void onUnzipProgress(int progress){

                                     }

                                     @Override
                                     public void onUnzipFail(){
                                         statusMap.put(resource.getKey() + " Unzip Status", "Fail");
                                         LegacyLog.w("Cocos_New_Download", "package[" + resource.getKey() + "] unzip fail");
                                         addProgress(callback, manageId, (int)(oneStep * 0.3));
                                         deletePath(resource.getFileName());
                                         deletePath(unzipPath);
                                         resultStateMap.put(resource.getKey(), false);   // # 记录包下载状态
                                         onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                                     }

                                     @Override
                                     public void onUnzipSuccess(){
                                         statusMap.put(resource.getKey() + " Unzip Status", "Success");
                                         LegacyLog.w("Cocos_New_Download", "package[" + resource.getKey() + "] unzip success");
                                         addProgress(callback, manageId, (int)(oneStep * 0.3));
                                         deletePath(resource.getFileName());
                                         // The manifest is written locally here, while the files
                                         // stay in the unzip folder until applyUnzippedPackages
                                         // moves them.
                                         helper.writeManifestToLocal(resource.getKey());
                                         resultStateMap.put(resource.getKey(), true);    // # 记录包下载状态
                                         onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                                     }
                                 });
                             }else{
                                 // A failed package download adds the whole step, records false
                                 // and finishes its slot without unzipping.
                                 addProgress(callback, manageId, oneStep);
                                 resultStateMap.put(resource.getKey(), false);  // # 记录包下载状态
                                 onTaskFinished(callback, manageId, helper, statusMap, resultStateMap, unzipPathMap);
                             }
                        }
                    }
                };

                if(callback != null){
                    try{
                        // Sent before any download is queued.
                        callback.onVersionCheckComplete(manageId);
                    }catch(RemoteException e){
                        e.printStackTrace();
                    }
                }

                if(base_code != null){
                    LegacyLog.d("Cocos_New_Download", "Need download Base_Code: " + base_code.toString());
                    // Queues the base code; its result arrives through downloadCallBack like any
                    // package's.
                    CocosDownloadManager.getInstance().addTask(manageId, base_code, downloadCallBack);
                }else{
                    LegacyLog.d("Cocos_New_Download", "Not Need download Base_Code!");
                    // Calls the callback directly with a failed result keyed cocos_base_code and
                    // no url or file name. The base-code slot is still counted down and the hotfix
                    // check still starts, and the guard at the top of onResult keeps this result
                    // out of statusMap.
                    downloadCallBack.onResult(new CocosDownloadResource(null, null, "cocos_base_code"), false, null);
                }

                if(downloads == null || downloads.isEmpty()){
                    LegacyLog.d("Cocos_New_Download", "Not Need download other package resources!");
                }else{
                    for(CocosDownloadResource temp : downloads){
                        if(temp == null)
                            continue;
                        LegacyLog.d("Cocos_New_Download", "Need download package[" + temp.getKey() + "]: " + temp.toString());
                        // Each queued package reports to the same callback and counts down one
                        // slot.
                        CocosDownloadManager.getInstance().addTask(manageId, temp, downloadCallBack);
                    }
                }
            }

            @Override
            public void onVersionCheckFail(Set<CocosResState> states){
                // # 获取本地校验Manifest文件结果
                collectResStates(states, resultStateMap);
                // A failed version check sets no counter and reports at once; the outcome is still
                // decided only by checkMainFiles.
                reportResult(callback, statusMap, resultStateMap, manageId);
            }
        });
    }

    /**
     * Never thrown in this class; onTaskFinished only creates one to pass to
     * LogDispatcher.logThrowable when it drops unfinished counters.
     */
    public static class UnfinishedTaskException extends RuntimeException{
        public UnfinishedTaskException(String detailMessage){
            super(detailMessage);
        }
    }
}
