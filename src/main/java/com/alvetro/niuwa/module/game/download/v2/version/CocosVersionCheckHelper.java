/*
 * Decides which Cocos game resources must be downloaded by comparing a server manifest map with
 * manifests saved on disk, then produces CocosDownloadResource entries with local save and unzip
 * paths. fetchCommonDownloadList gets the server JSON, either from the constructor's cached string
 * or from GameApiService, on a new thread. checkVersion then diffs each resource group and the
 * base code package and reports through CocosVersionCheckListener. checkVersion also stores
 * cocosGameConfig, which getHotfixDownloadList needs, so the hotfix check must follow a completed
 * common check. Parsed server manifests are kept in resObjectMap and projectResObject so that
 * writeManifestToLocal can later persist them.
 */
package com.alvetro.niuwa.module.game.download.v2.version;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.alvetro.niuwa.module.game.NativeGameActivity;
import com.alvetro.niuwa.module.game.api.GameApiService;
import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;
import com.alvetro.niuwa.module.game.download.v2.model.CocosResState;
import com.alvetro.niuwa.module.game.download.version.VersionAPILog;
import com.alvetro.niuwa.module.game.download.version.model.CocosAssetObject;
import com.alvetro.niuwa.module.game.download.version.model.CocosGameConfig;
import com.alvetro.niuwa.module.game.download.version.model.CocosResObject;

import app.talvanix.NetTransformer;
import app.log.Logger;
import app.log.compat.LegacyLog;
import app.flags.prefs.PrefsHelper;
import app.network2.NetworkClient;
import app.service.ServiceLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;

import rx.Observable;

import rx.schedulers.Schedulers;

public class CocosVersionCheckHelper {
    /**
     * Callbacks for the common check: onReceiveData and onPreCheck come first, then exactly one of
     * onVersionCheckComplete or onVersionCheckFail.
     */
    public interface CocosVersionCheckListener {
        void onReceiveData(JsonObject data);
        void onPreCheck(List<String> gameResList);
        void onVersionCheckComplete(CocosDownloadResource resumeRes, List<CocosDownloadResource> res, Set<CocosResState> complexState);
        void onVersionCheckFail(Set<CocosResState> complexState);
    }

    /**
     * Callbacks for the hotfix check; key is always COCOS_HOTFIX_PACKAGE_NAME in this class.
     */
    public interface CocosHotFixCheckListener {
        void onHotfixCheckComplete(String key, List<CocosDownloadResource> res, CocosResState complexState);
        void onHotfixCheckFail(String key, CocosResState complexState);
    }

    /**
     * Folder suffixes appended to gameFolderPath: zip archives are saved under a zip folder and
     * extracted under the matching unzip folder, for both regular packages and hotfix files.
     */
    private static final String RESOURCE_DOWNLOAD_PATH = "/package/zip";
    public static final String RESOURCE_UNZIP_PATH = "/package/unzip";
    public static final String HOTFIX_DOWNLOAD_PATH = "/hotfix/zip";
    public static final String HOTFIX_UNZIP_PATH = "/hotfix/unzip";
    public static final String COCOS_BASE_PACKAGE_LOCAL_VERSION = "cocos_base_package_local_version";
    public static final String COCOS_CODE_PACKAGE_NAME = "cocos_base_code";
    public static final String COCOS_HOTFIX_PACKAGE_NAME = "cocos_hotfix_code";
    /**
     * Tag keys attached to each CocosDownloadResource: whether to extract it, where to extract it,
     * and for the base code package the remote version parsed from its URL.
     */
    public static final String DOWNLOAD_RESOURCE_IS_COMPRESSED_KEY = "is_compressed";
    public static final String DOWNLOAD_RESOURCE_UNZIP_PATH_KEY = "unzip_path";
    public static final String DOWNLOAD_RESOURCE_REMOTE_VERSION_KEY = "remote_version";

    /**
     * Parsed server manifests per resource key, filled by checkVersion and read back by
     * writeManifestToLocal.
     */
    private Map<String, CocosResObject> resObjectMap;
    private Gson mGson;
    /**
     * Set from the "gameConfig" entry of the server data; stays null until checkVersion has seen
     * that entry, and getHotfixDownloadList depends on it.
     */
    private CocosGameConfig cocosGameConfig;
    /**
     * Server project manifest from the latest hotfix response; written out as project.manifest
     * when writeManifestToLocal gets the hotfix key.
     */
    private CocosResObject projectResObject;
    private String cocosEnv;
    private String gameId;
    private String gameFolderPath;
    private String manifestFolderPath;
    /**
     * Raw server JSON handed in by the constructor; when it parses, it replaces the network
     * request.
     */
    private String mServerData;

    public CocosVersionCheckHelper(String gameId, String cocosEnv, String gameFolderPath, String manifestFolderPath, String data) {
        this.gameId = gameId;
        this.cocosEnv = cocosEnv;
        this.gameFolderPath = gameFolderPath;
        // An empty or null folder becomes "", so local manifests are then looked up at
        // File.separator + key + ".manifest".
        if (TextUtils.isEmpty(manifestFolderPath)) {
            this.manifestFolderPath = "";
        } else {
            this.manifestFolderPath = manifestFolderPath;

        }
        this.mGson = new Gson();
        resObjectMap = new HashMap<>();
        mServerData = data;
    }

    public String getGameFolderPath() {
        return gameFolderPath;
    }

    /**
     * Persists the server manifest for one key as the new local manifest; it only has content
     * after checkVersion (regular keys) or a successful hotfix fetch (hotfix key) has run.
     */
    public synchronized void writeManifestToLocal(String key) {
        CocosResObject resObject;
        String fullPath;
        String baseFolder;
        // The hotfix key writes the single project manifest into the hotfix unzip folder; any
        // other key writes to package/unzip/<key>/<key>.manifest.
        if (COCOS_HOTFIX_PACKAGE_NAME.equals(key)) {
            resObject = projectResObject;
            baseFolder = gameFolderPath + HOTFIX_UNZIP_PATH;
            fullPath = baseFolder + File.separator + "project.manifest";
        } else {
            resObject = resObjectMap.get(key);
            baseFolder = gameFolderPath + RESOURCE_UNZIP_PATH;
            fullPath = baseFolder + File.separator + key + File.separator + key + ".manifest";
        }
        Logger.infoWithLevel("Cocos_New_Download", "write manifest key:" + key + " filepath: " + fullPath, 1);
        if (resObject != null) {
            // Keys such as "../x" canonicalize outside the package folder and are refused here,
            // before any file is created.
            if (!isInsideFolder(baseFolder, fullPath)) {
                Logger.infoWithLevel("Cocos_New_Download", "write manifest key:" + key + " filepath: " + fullPath + " fail!,reason: path outside package folder", 1);
                return;
            }
            File file = new File(fullPath);
            try {
                // If the parent folder does not exist, createNewFile throws and the IOException
                // below is only printed, so nothing is written.
                if (file.exists() || (!file.exists() && file.createNewFile())) {
                    try (FileOutputStream fos = new FileOutputStream(file);
                         JsonWriter js = new JsonWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8))) {
                        mGson.toJson(resObject, CocosResObject.class, js);
                        js.flush();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            LegacyLog.logInfo("Cocos_New_Download", "write manifest key:" + key + " filepath: " + fullPath + " fail!,reason: no content to write");
        }
    }

    /**
     * Returns at once; the check and all listener callbacks run later on a thread that RxJava's
     * newThread scheduler creates.
     */
    public void fetchCommonDownloadList(long startTime, CocosVersionCheckListener onCheckListener) {
        // The empty Observable completes straight away on the new thread, and Schedulers.immediate
        // keeps the completion on that same thread, which then runs the whole fetch and check.
        Observable.empty().subscribeOn(Schedulers.newThread()).observeOn(Schedulers.immediate())
                .subscribe(o -> {

                }, throwable -> {

                }, () -> fetchManifestAndCheckVersion(startTime, onCheckListener));
    }

    /**
     * Runs on the worker thread started by fetchCommonDownloadList; renaming it with startTime
     * tells concurrent checks apart.
     */
    private void fetchManifestAndCheckVersion(long startTime, CocosVersionCheckListener onCheckListener) {
        Thread.currentThread().setName("CocosVersionCheckHelper_" + startTime);
        Logger.infoWithLevel("Cocos_New_Download", "common fetch start", 1);
        boolean succeed = false;
        JsonObject serverData = null;
        // Cached data is used only if it parses as a JSON object; a malformed string is logged and
        // triggers a network fetch.
        if (mServerData != null) {
            try {
                serverData = new JsonParser().parse(mServerData).getAsJsonObject();
                succeed = true;
            } catch (Exception e) {
                Logger.errorWithLevel("Cocos_New_Download", "common cache data error: " + e.toString(), 1);
            }
        }
        // Fallback to the API: onNext runs checkVersion with the response, and a network error
        // reports failure with an empty state set, since no resource was inspected yet.
        if (!succeed || serverData == null) {
            ServiceLocator.getDefaultService(GameApiService.class).getManifestByGameId(gameId, cocosEnv)
                    .compose(new NetTransformer<>())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JsonObject serverData) {
                            checkVersion(serverData, onCheckListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.infoWithLevel("Cocos_New_Download", "common fetch error: " + e.toString(), 1);
                            if (onCheckListener != null) {
                                onCheckListener.onVersionCheckFail(new HashSet<>());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            checkVersion(serverData, onCheckListener);
        }
    }

    private void checkVersion(JsonObject serverData, CocosVersionCheckListener onCheckListener) {
        // Locks on the class, not the instance, so only one version check runs at a time across
        // every helper instance.
        synchronized (CocosVersionCheckHelper.class) {
            Logger.infoWithLevel("Cocos_New_Download", "common fetch start process start", 1);
            Set<CocosResState> states = new HashSet<>();
            CocosDownloadResource downloadRes = null;
            List<CocosDownloadResource> cocosDownloadResourcesList = new ArrayList<>();
            // A null payload skips all processing and reports failure with the still empty state
            // set.
            if (serverData != null) {
                if (onCheckListener != null) {
                    onCheckListener.onReceiveData(serverData);
                }
                // Writes the payload to the API cache file before it is examined, so a fresh
                // response is stored even if later parsing of single entries fails.
                saveCacheIfNecessary(gameId, cocosEnv, serverData);
                // Keys announced to onPreCheck are every server key except "gameConfig", plus the
                // two fixed code and hotfix names. For example, server keys {gameConfig, ui,
                // audio} give [ui, audio, cocos_base_code, cocos_hotfix_code].
                List<String> resourceKeys = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : serverData.entrySet()) {
                    if(!"gameConfig".equals(entry.getKey())){
                        resourceKeys.add(entry.getKey());
                    }
                }
                resourceKeys.add(COCOS_CODE_PACKAGE_NAME);
                resourceKeys.add(COCOS_HOTFIX_PACKAGE_NAME);
                if(onCheckListener != null){
                    onCheckListener.onPreCheck(resourceKeys);
                }
                // Entries are handled independently, so the place of "gameConfig" in the JSON does
                // not change the result.
                for (Map.Entry<String, JsonElement> entry : serverData.entrySet()) {
                    if ("gameConfig".equals(entry.getKey())) {
                        if (entry.getValue().isJsonObject()) {
                            // createCocosGameConfig returns null when parsing fails.
                            cocosGameConfig = createCocosGameConfig(entry.getValue().getAsJsonObject());
                            try {
                                // Null result here means the stored base package version already
                                // matches the remote one; the exception means no base package URL
                                // is configured.
                                downloadRes = getCodePackageDownloadResource();
                            } catch (InvalidObjectException e) {
                                // no base package configured, nothing to download
                            }
                        }
                    } else {
                        // Every non-config key gets a state that starts not ready; it becomes
                        // ready only if the server entry succeeded and no asset differs.
                        CocosResState complexState = new CocosResState(entry.getKey());
                        states.add(complexState);
                        boolean isSuccess = false;
                        if (entry.getValue().isJsonObject()) {
                            JsonObject object = entry.getValue().getAsJsonObject();
                            // A missing "succeed" field gives a null JsonElement, Gson returns
                            // null for it, and unboxing that into boolean throws, so the catch
                            // treats it as false.
                            try {
                                JsonElement element = object.get("succeed");
                                isSuccess = mGson.fromJson(element, Boolean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                isSuccess = false;
                            }
                            if (isSuccess) {
                                CocosResObject resObject = null;
                                try {
                                    resObject = mGson.fromJson(object, CocosResObject.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // An entry that does not map to CocosResObject is skipped without
                                // touching resObjectMap, and its state stays not ready.
                                if (resObject == null) {
                                    continue;
                                }
                                // resName is not taken from the JSON body; it is set from the map
                                // key so that later code can identify the object.
                                resObject.resName = entry.getKey();
                                resObjectMap.put(entry.getKey(), resObject);
                                // Local manifest missing or unreadable gives null, which makes
                                // every server asset a download.
                                CocosResObject localResObject = getLocalManifestResObject(entry.getKey());
                                try {
                                    List<CocosDownloadResource> list = getCocosDownloadResourceList(entry.getKey(), localResObject, resObject, false);
                                    boolean ready = false;
                                    // Ready means nothing to download; for example, equal local
                                    // and server versions yield an empty list and state true.
                                    if (list.size() == 0) {
                                        ready = true;
                                    }
                                    complexState.setState(ready);
                                    cocosDownloadResourcesList.addAll(list);
                                } catch (InvalidObjectException e) {
                                    // server object missing, state stays unchanged
                                }
                            } else {
                                Logger.infoWithLevel("Cocos_New_Download", "common fetch server not succeed: " + entry.getKey(), 1);
                            }

                        }
                    }
                }
                Logger.infoWithLevel("Cocos_New_Download", "common fetch start process end", 1);
                if (onCheckListener != null) {
                    onCheckListener.onVersionCheckComplete(downloadRes, cocosDownloadResourcesList, states);
                }
            } else {
                if (onCheckListener != null) {
                    onCheckListener.onVersionCheckFail(states);
                }
            }
        }
    }

    /**
     * Diffs one server manifest against the local one and returns the assets that need
     * downloading; throws when the server manifest is null so callers can tell "nothing known"
     * from "nothing to do".
     */
    private List<CocosDownloadResource> getCocosDownloadResourceList(String key, CocosResObject localResObject, CocosResObject serverResObject, boolean isHotfix) throws InvalidObjectException {
        if (serverResObject == null) {
            throw new InvalidObjectException("Not found " + key);
        }
        List<CocosDownloadResource> downloadResources = new ArrayList<>();
        // No local manifest: every server asset is queued, with its URL built as packageUrl plus
        // the asset key.
        if (localResObject == null) {
            for (Map.Entry<String, CocosAssetObject> entry : serverResObject.assets.entrySet()) {
                String downloadUrl = serverResObject.packageUrl + entry.getKey();
                CocosAssetObject serverAssetObject = serverResObject.assets.get(entry.getKey());
                if (serverAssetObject != null) {
                    CocosDownloadResource res = createCocosDownloadResource(downloadUrl, isHotfix, serverAssetObject.isCompressed, key, entry.getKey());
                    if (res != null) {
                        downloadResources.add(res);
                    }

                }
            }
        } else {
            // An equal, non-empty version means the whole group is current and the list stays
            // empty without checking assets.
            if (TextUtils.isEmpty(localResObject.version) || !localResObject.version.equals(serverResObject.version)) {
                for (Map.Entry<String, CocosAssetObject> entry : serverResObject.assets.entrySet()) {
                    CocosAssetObject serverAssetObject = entry.getValue();
                    if (serverAssetObject == null) {
                        continue;
                    }
                    CocosAssetObject localAssetObject = localResObject.assets.get(entry.getKey());
                    // An asset is skipped only when the local entry exists, its md5 is non-empty
                    // and not "unused", and it equals the server md5. Example: local version 1.0,
                    // server 1.1, asset a with md5 x in both, b with y locally and z on the
                    // server, c missing locally: b and c are queued.
                    if(localAssetObject != null && !"unused".equals(localAssetObject.md5)) {
                        if((!TextUtils.isEmpty(localAssetObject.md5) && localAssetObject.md5.equals(serverAssetObject.md5))){
                            continue;
                        }else{
                            String downloadUrl = serverResObject.packageUrl+entry.getKey();
                            CocosDownloadResource res = createCocosDownloadResource(downloadUrl, isHotfix, serverAssetObject.isCompressed, key,entry.getKey());
                            if (res != null) {
                                downloadResources.add(res);
                            }
                        }
                    }else{
                        String downloadUrl = serverResObject.packageUrl+entry.getKey();
                        CocosDownloadResource res = createCocosDownloadResource(downloadUrl, isHotfix, serverAssetObject.isCompressed, key,entry.getKey());
                        if (res != null) {
                            downloadResources.add(res);
                        }
                    }
                }
            }
        }
        return downloadResources;
    }

    /**
     * Builds one download entry with its save path and unzip path, or returns null when either
     * path would fall outside its package folder.
     */
    private CocosDownloadResource createCocosDownloadResource(String downloadUrl, boolean isHotfix, boolean isCompressed, String resKey, String entryName) {
        String localSavePath = "";
        if (isHotfix) {
            if (isCompressed) {
                localSavePath = gameFolderPath + HOTFIX_DOWNLOAD_PATH + File.separator + getFileNameFromUrl(downloadUrl);
            } else {
                localSavePath = gameFolderPath + HOTFIX_UNZIP_PATH + File.separator + entryName;
            }
        } else {
            localSavePath = gameFolderPath + RESOURCE_DOWNLOAD_PATH + File.separator + getFileNameFromUrl(downloadUrl);
        }
        // Hotfix files keep the folder part of the entry name when extracted, while regular
        // packages always extract into a "package" subfolder.
        String dir = "";
        if (isHotfix) {
            if (entryName.lastIndexOf("/") < 0) {
                dir = "";
            } else {
                dir = entryName.substring(0, entryName.lastIndexOf("/"));
            }
        } else {
            dir = "package";
        }
        String unzipPath = gameFolderPath + (isHotfix ? HOTFIX_UNZIP_PATH : (RESOURCE_UNZIP_PATH + File.separator + resKey)) + (!TextUtils.isEmpty(dir) ? File.separator + dir : "");
        String saveBase = gameFolderPath + (isHotfix ? (isCompressed ? HOTFIX_DOWNLOAD_PATH : HOTFIX_UNZIP_PATH) : RESOURCE_DOWNLOAD_PATH);
        String unzipBase = gameFolderPath + (isHotfix ? HOTFIX_UNZIP_PATH : RESOURCE_UNZIP_PATH);
        // Each path is checked against its own base: the save path against the zip or unzip base
        // chosen above, and the unzip path against the unzip base, so entry names containing ".."
        // are dropped.
        if (!isInsideFolder(saveBase, localSavePath) || !isInsideFolder(unzipBase, unzipPath)) {
            Logger.infoWithLevel("Cocos_New_Download", "skip entry outside package folder: " + resKey + " " + entryName, 1);
            return null;
        }
        // Hotfix resources are named by entry name and regular ones by resource key, and each gets
        // a single URL.
        CocosDownloadResource res = new CocosDownloadResource(generateUrlList(downloadUrl), localSavePath, isHotfix ? entryName : resKey);
        res.addTag(DOWNLOAD_RESOURCE_IS_COMPRESSED_KEY, isCompressed);
        res.addTag(DOWNLOAD_RESOURCE_UNZIP_PATH_KEY, unzipPath);
        return res;
    }

    /**
     * Returns true when path resolves to baseFolder itself or to something below it, comparing
     * canonical paths so "..", "." and symlinks are resolved first; an IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(String baseFolder, String path) {
        try {
            String base = new File(baseFolder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator before the prefix test keeps a sibling such as
            // /g/package/zipx from matching the base /g/package/zip.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when the object does not map to CocosGameConfig instead of propagating the Gson
     * exception.
     */
    private CocosGameConfig createCocosGameConfig(JsonObject jsonObject) {
        if (mGson == null) {
            return null;
        }
        CocosGameConfig gameConfig = null;
        try {
            gameConfig = mGson.fromJson(jsonObject, CocosGameConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameConfig;
    }

    /**
     * Download entry for version.manifest, added at the end of every hotfix list built from a
     * server response; it throws when the game config has no versionManifest URL, and callers then
     * leave it out.
     */
    private CocosDownloadResource createVersionManifestDownloadResource() throws InvalidObjectException {
        if (cocosGameConfig == null || TextUtils.isEmpty(cocosGameConfig.versionManifest)) {
            throw new InvalidObjectException("Not found version.manifest");
        }
        List<String> list = generateUrlList(cocosGameConfig.versionManifest);
        String fileName = getFileNameFromUrl(cocosGameConfig.versionManifest);
        // Saved straight into the hotfix unzip folder under the URL's file name and tagged as not
        // compressed, so it needs no unzip path.
        String localPath = gameFolderPath + HOTFIX_UNZIP_PATH + File.separator + fileName;
        CocosDownloadResource res = new CocosDownloadResource(list, localPath, "version.manifest");
        res.addTag(DOWNLOAD_RESOURCE_IS_COMPRESSED_KEY, false);
        return res;
    }

    /**
     * Wraps one URL in the list form that CocosDownloadResource takes.
     */
    private List<String> generateUrlList(String url) {
        List<String> list = new ArrayList<>();
        list.add(url);
        return list;
    }

    /**
     * Returns the base code package download only when the remote version differs from the version
     * stored in preferences by saveBaseCodeManifestVersion; a match returns null.
     */
    private CocosDownloadResource getCodePackageDownloadResource() throws InvalidObjectException {
        String cocosLocalVersion = PrefsHelper.getString(COCOS_BASE_PACKAGE_LOCAL_VERSION, "");
        ArrayList<String> basePackages = cocosGameConfig.basePackages;
        if (basePackages == null || basePackages.isEmpty()) {
            throw new InvalidObjectException("Not found cocos_base_code");
        }
        String url = basePackages.get(0);
        // The version is the last path segment of the first URL without its final extension; for
        // example ".../base/1.2.3.zip" gives "1.2.3", which is compared with the stored value.
        String cocosRemoteVersion = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        String fileName = getFileNameFromUrl(url);
        // An empty stored version, as on a first run, differs from any parsed version and forces a
        // download.
        if (!cocosLocalVersion.equals(cocosRemoteVersion)) {
            String path = gameFolderPath + RESOURCE_DOWNLOAD_PATH + File.separator + fileName;
            CocosDownloadResource res = new CocosDownloadResource(cocosGameConfig.basePackages, path, COCOS_CODE_PACKAGE_NAME);
            res.addTag(DOWNLOAD_RESOURCE_IS_COMPRESSED_KEY, true);
            // The whole basePackages list is passed as the URL list, while only the first URL sets
            // the version and the file name; the remote version tag carries the value to be stored
            // once installed.
            res.addTag(DOWNLOAD_RESOURCE_UNZIP_PATH_KEY, gameFolderPath + RESOURCE_UNZIP_PATH + File.separator + COCOS_CODE_PACKAGE_NAME);
            res.addTag(DOWNLOAD_RESOURCE_REMOTE_VERSION_KEY, cocosRemoteVersion);
            return res;
        } else {
            return null;
        }
    }

    private String getFileNameFromUrl(String url) {
        int beginIndex = url.lastIndexOf("/") + 1;
        int endIndex = url.lastIndexOf("?");
        if (endIndex < 0) {
            return url.substring(beginIndex);
        } else {
            return url.substring(beginIndex, endIndex);
        }
    }

    /**
     * Reads manifestFolderPath/<key>.manifest with Gson; a missing file or a parse error both
     * return null.
     */
    private CocosResObject getLocalManifestResObject(String key) {
        CocosResObject localResObject = null;
        File file = new File(manifestFolderPath + File.separator + key + ".manifest");
        if (file.exists()) {
            try (FileInputStream input = new FileInputStream(file);
                 JsonReader jsonReader = new JsonReader(new BufferedReader(new InputStreamReader(input)))) {
                localResObject = mGson.fromJson(jsonReader, CocosResObject.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return localResObject;
    }

    /**
     * Rebuilds url with a new scheme and host:port while keeping its path, query and fragment,
     * e.g. scheme "https" and authority "c.example:8443".
     */
    private String replaceDomainAndPort(String scheme, String authority, String url) {
        return Uri.parse(url).buildUpon().scheme(scheme).authority(authority).build().toString();
    }

    /**
     * Needs cocosGameConfig from a prior checkVersion; without it, completion is reported with an
     * empty list and a not-ready state rather than a failure.
     */
    public void getHotfixDownloadList(CocosHotFixCheckListener listener) {
        Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch start", 1);
        CocosResState complexState = new CocosResState(COCOS_HOTFIX_PACKAGE_NAME);
        if (cocosGameConfig == null) {
            if(listener != null){
                listener.onHotfixCheckComplete(COCOS_HOTFIX_PACKAGE_NAME, new ArrayList<>(), complexState);
            }
            return;
        }
        // A local version manifest whose version equals the config version means hotfixes are
        // current, so completion is ready with nothing to download.
        CocosResObject localVersionResObject = getLocalManifestResObject("version");
        if (localVersionResObject != null && !TextUtils.isEmpty(localVersionResObject.version) && localVersionResObject.version.equals(cocosGameConfig.version)) {
            complexState.setState(true);
            if(listener != null){
                listener.onHotfixCheckComplete(COCOS_HOTFIX_PACKAGE_NAME, new ArrayList<>(), complexState);
            }
            return;
        }
        // A local project manifest with the config version counts as current as well; otherwise it
        // is the base for diffing the server project manifest.
        CocosResObject localProjectResObject = getLocalManifestResObject("project");
        if (localProjectResObject != null && !TextUtils.isEmpty(localProjectResObject.version) && localProjectResObject.version.equals(cocosGameConfig.version)) {
            complexState.setState(true);
            if(listener != null){
                listener.onHotfixCheckComplete(COCOS_HOTFIX_PACKAGE_NAME, new ArrayList<>(), complexState);
            }
            return;
        }

        String url = "";
        long startTime = System.currentTimeMillis();
        if (cocosGameConfig != null && !TextUtils.isEmpty(cocosGameConfig.projectManifest)) {
            url = cocosGameConfig.projectManifest;
            // Copied into an effectively final local so the anonymous callbacks can capture it.
            CocosResObject finalLocalProjectResObject = localProjectResObject;
            NetworkClient.getInstance().enqueueRequest(url, null, null, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    VersionAPILog.logProjectManifest(false, (System.currentTimeMillis() - startTime));
                    Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch error by main cdn: "+e.toString(), 1);
                    // A transport failure on the first request goes to retryHotfixDownloadList;
                    // only that second attempt can report onHotfixCheckFail.
                    retryHotfixDownloadList(cocosGameConfig.projectManifest, finalLocalProjectResObject, complexState, listener);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    VersionAPILog.logProjectManifest(true, (System.currentTimeMillis() - startTime));
                    Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch start process by main cdn", 1);

                    // Only HTTP 200 with a body is parsed; any other status closes the body and
                    // retries.
                    if (response.body() != null && response.code() == 200) {
                        try {
                            byte[] data = response.body().bytes();
                            // On a parse error projectResObject keeps its earlier value, possibly
                            // null, and a null value makes the diff below throw and be swallowed,
                            // leaving an empty list.
                            projectResObject = mGson.fromJson(new String(data), CocosResObject.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch gson error by main cdn: "+e.toString(), 1);
                        }
                        List<CocosDownloadResource> list = new ArrayList<>();
                        try {
                            // For hotfix diffs the key is used only in the exception message and
                            // the skip log; names and paths come from entry names and the hotfix
                            // folders.
                            list = getCocosDownloadResourceList("cocos_hotfix_code", finalLocalProjectResObject, projectResObject, true);
                        } catch (InvalidObjectException e) {
                        }
                        CocosDownloadResource res = null;
                        try {
                            // version.manifest is appended after the asset diff, so it is the last
                            // entry whenever the config names one.
                            res = createVersionManifestDownloadResource();
                        } catch (InvalidObjectException e) {
                        }
                        if (res != null) {
                            list.add(res);
                        }
                        if(listener != null){
                            listener.onHotfixCheckComplete(COCOS_HOTFIX_PACKAGE_NAME, list, complexState);
                        }
                    } else {
                        // main cdn failed, fall back to the backup cdn
                        if (response.body() != null) {
                            response.body().close();
                        }
                        // A non-200 response retries through retryHotfixDownloadList with the same
                        // project manifest URL and local manifest.
                        retryHotfixDownloadList(cocosGameConfig.projectManifest, finalLocalProjectResObject, complexState, listener);
                    }
                }
            });
            return;
        }
        // Reached only when the config has no projectManifest URL, so there is nothing to fetch.
        if (listener != null) {
            listener.onHotfixCheckFail(COCOS_HOTFIX_PACKAGE_NAME, complexState);
        }
    }

    /**
     * Second and final request for the project manifest; success is handled as in
     * getHotfixDownloadList, and a transport failure or non-200 response ends in
     * onHotfixCheckFail.
     */
    private void retryHotfixDownloadList(String url, CocosResObject localResObject, CocosResState complexState, CocosHotFixCheckListener listener) {
        long startTime = System.currentTimeMillis();
        NetworkClient.getInstance().enqueueRequest(url, null, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                VersionAPILog.logBackProjectManifest(false, (System.currentTimeMillis() - startTime));
                Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch error by back cdn: "+e.toString(), 1);
                if (listener != null) {
                    listener.onHotfixCheckFail(COCOS_HOTFIX_PACKAGE_NAME, complexState);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                VersionAPILog.logBackProjectManifest(true, (System.currentTimeMillis() - startTime));
                Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch start process by back cdn", 1);

                if (response.body() != null && response.code() == 200) {
                    try {
                        byte[] data = response.body().bytes();
                        projectResObject = mGson.fromJson(new String(data), CocosResObject.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.infoWithLevel("Cocos_New_Download", "hotfix fetch gson error by back cdn: "+e.toString(), 1);
                    }
                    List<CocosDownloadResource> list = new ArrayList<>();
                    try {
                        // The key passed here is "project"; as in the first attempt, for hotfix
                        // entries it only shows up in messages, not in paths or names.
                        list = getCocosDownloadResourceList("project", localResObject, projectResObject, true);
                    } catch (InvalidObjectException e) {
                    }
                    CocosDownloadResource res = null;
                    try {
                        res = createVersionManifestDownloadResource();
                    } catch (InvalidObjectException e) {
                    }
                    if (res != null) {
                        list.add(res);
                    }
                    if(listener != null){
                        listener.onHotfixCheckComplete(COCOS_HOTFIX_PACKAGE_NAME, list, complexState);
                    }
                } else {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    // Marks the hotfix state as not ready explicitly before failing, so listeners
                    // see false for this outcome.
                    complexState.setState(false);
                    if (listener != null) {
                        listener.onHotfixCheckFail(COCOS_HOTFIX_PACKAGE_NAME, complexState);
                    }
                }
            }
        });
    }

    /**
     * Stores the installed base package version without waiting for the write;
     * getCodePackageDownloadResource compares the remote version against this value.
     */
    public static void saveBaseCodeManifestVersion(String version) {
        PrefsHelper.putStringAsync(COCOS_BASE_PACKAGE_LOCAL_VERSION, version);
    }
    /**
     * Writes the server JSON to <API_CACHE_PATH>/<gameId>_<env>.json; a write error is only logged
     * so the check continues.
     */
    private void saveCacheIfNecessary(String gameId, String env, JsonObject mServerData){
        if(mServerData == null)return;
        // One cache file per game and environment, so a later write for the same pair replaces the
        // previous one.
        File cacheFile = new File(NativeGameActivity.API_CACHE_PATH,gameId+"_"+env+".json");
        try {
            FileUtils.writeStringToFile(cacheFile,mServerData.toString());
        } catch (IOException ex) {
            ex.printStackTrace();
            // 出错不影响游戏运行
            LegacyLog.logInfo(
                    "Cocos_New_Download",
                    "byGameId Api Cache write failed!,reason: "+ Log.getStackTraceString(ex));
        }
    }
}
