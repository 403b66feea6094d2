/*
 * Extracts a ZIP file into a directory while reporting progress. unzipFile first sums the entries'
 * uncompressed sizes with getZipEntriesSize as the progress denominator, then streams each entry,
 * checks its path with resolveEntry and copies it through an UnzipBuffer whose progress field
 * counts bytes written. A failing entry is logged and reported but does not stop later entries.
 * The callback gets per-chunk progress, a status for each entry, and finally 1.0 with the overall
 * result code; ResourceReporter is told of the start and the outcome.
 */
package i.p.q.g.g.zip;

import com.alvetro.niuwa.module.interact.course.viewwidget.loading.UnzipFileInterface;

import app.core.util.common.IoUtil;
import app.download2.Unzipper;
import app.log.compat.LegacyLog;
import app.report.ResourceReporter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;

public class ZipExtractor {

    public static final String TAG = "b";

    /**
     * Capacity is 256 * 16 * 1024 = 4,194,304 bytes (4 MiB), allocated anew on each call.
     */
    public static UnzipBuffer newUnzipBuffer() {
        return new UnzipBuffer(256 * 16 * 1024);
    }

    /**
     * Sums the uncompressed sizes listed in the archive; on an I/O error the trace is printed and
     * the sum so far is returned, 0 if the file can't be opened.
     */
    public static long getZipEntriesSize(File file) {
        long size = 0;
        Enumeration zipEntries;
        try (ZipFile zipFile = new ZipFile(file)) {
            for (zipEntries = zipFile.entries(); zipEntries.hasMoreElements();)
                size += ((ZipEntry) zipEntries.nextElement()).getSize();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return size;
    }

    /**
     * Result codes: 1 = ok, 2 = I/O error, 3 = other error.
     */
    public static boolean unzipFile(File srcFile, File destFile, Unzipper.UnzipCallback uzcd) {
        long totalFileSize = 0;
        boolean success = false;
        int resultCode = 0;
        BufferedInputStream bisFile = null;
        ZipInputStream zisFile = null;
        FileInputStream fisFile = null;
        UnzipBuffer unzipBuffer;
        // A buffer supplied through the callback's holder is reused; otherwise a new 4 MiB one is
        // allocated.
        if (uzcd != null && uzcd.holder != null) unzipBuffer = uzcd.holder;
        else unzipBuffer = newUnzipBuffer();
        totalFileSize = getZipEntriesSize(srcFile);
        ResourceReporter.reportUnzipStart(totalFileSize);
        try {
            fisFile = new FileInputStream(srcFile);
            zisFile = new ZipInputStream(fisFile);
            bisFile = new BufferedInputStream(zisFile);
            ZipEntry zeCurrent;
            String targetPath = destFile.getAbsolutePath() + "/";
            // Set to 1 once the streams are open; per-entry failures below overwrite it with 2 or
            // 3 and nothing sets it back, so one bad entry leaves a code other than 1 even though
            // success ends true.
            resultCode = 1;
            File target = null;
            while ((zeCurrent = zisFile.getNextEntry()) != null) {
                String fileName = zeCurrent.getName();
                int entryResult;
                try {
                    if (zeCurrent.isDirectory()) {
                        // resolveEntry throws for names that leave the target directory, which the
                        // IOException catch below reports as code 2 for this entry.
                        target = resolveEntry(new File(targetPath), fileName);
                        target.mkdirs();
                    } else {
                        int count;
                        File f = new File(targetPath);
                        if (!f.exists()) {
                            f.mkdirs();
                        }
                        target = resolveEntry(f, fileName);
                        // Nested entry names may arrive without their own directory entries, so
                        // the parent chain is created here.
                        FileUtils.forceMkdir(target.getParentFile());
                        if (!target.exists()) {
                            target.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(target);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        try {
                            while (true) {
                                count = bisFile.read(unzipBuffer.buffer);
                                unzipBuffer.readCount = count;
                                if (count == -1) {
                                    // Closing bos first flushes its buffered bytes into fos; the
                                    // finally block closes both again quietly for the exception
                                    // path.
                                    bos.close();
                                    fos.close();
                                    break;
                                }
                                bos.write(unzipBuffer.buffer, 0, unzipBuffer.readCount);
                                unzipBuffer.progress = unzipBuffer.progress + unzipBuffer.readCount;
                                if (uzcd != null) {
                                    LegacyLog.logWarning(TAG, "bytesCount:%s,totalFileSize:%s", unzipBuffer.progress, totalFileSize);
                                    // Fraction of the total written so far, e.g. 1,048,576 of
                                    // 4,194,304 bytes gives 0.25.
                                    uzcd.onUnzipProgress(unzipBuffer, (unzipBuffer.progress + 0.0F) / totalFileSize);
                                }
                            }
                        } finally {
                            IoUtil.closeQuietly(bos);
                            IoUtil.closeQuietly(fos);
                        }
                    }
                    zisFile.closeEntry();
                    entryResult = 1;
                } catch (IOException ioexception) {
                    LegacyLog.logInfo(TAG, "error:" + ioexception.getMessage());
                    resultCode = 2;
                    entryResult = 2;
                } catch (Exception exception) {
                    LegacyLog.logInfo(TAG, "error:" + exception.getMessage());
                    resultCode = 3;
                    entryResult = 3;
                }
                if (uzcd != null) {
                    // Sent after every entry, failed or not, together with that entry's own result
                    // code.
                    uzcd.onUnzipProgress(unzipBuffer, (unzipBuffer.progress + 0.0F) / totalFileSize);
                    uzcd.onUnzipStatus(fileName, entryResult);
                }
            }
            // Reached even when some entries failed; success is false only when opening the source
            // or reading an entry header throws.
            success = true;
        } catch (IOException ioexception2) {
            LegacyLog.logInfo(TAG, "IOException:" + ioexception2.getMessage());
            success = false;
            resultCode = 2;
        } catch (Exception e) {
            LegacyLog.logInfo(TAG, "Exception:" + e.getMessage());
            success = false;
            resultCode = 3;
        } finally {
            IoUtil.closeQuietly(bisFile);
            IoUtil.closeQuietly(zisFile);
            IoUtil.closeQuietly(fisFile);
        }
        if (uzcd != null) {
            // Progress 1.0 and the finished call are sent on failure too.
            uzcd.onUnzipProgress(unzipBuffer, 1.0f);
            uzcd.onUnzipFinished(resultCode);
        }
        ResourceReporter.reportUnzipResult(success, totalFileSize, unzipBuffer.progress);
        return success;
    }


    /**
     * Compares canonical paths, which resolve ".." and symbolic links: with base /out, "../etc/x"
     * becomes /etc/x and is rejected, while "a/b" becomes /out/a/b and passes. Appending the
     * separator stops a sibling such as /out2 from matching the prefix /out.
     */
    private static File resolveEntry(File baseDir, String entryName) throws IOException {
        File target = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        String entryPath = target.getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }


    /**
     * Carries the copy buffer and a running byte count between unzipFile and its callback; the
     * enclosing class writes the private fields directly, which Java allows for a nested class.
     */
    public static class UnzipBuffer {

        private byte[] buffer;
        private int	capacity;
        private int	readCount;
        private int	progress;
        /**
         * Weak, so holding a buffer does not keep the listener alive.
         */
        public WeakReference<UnzipFileInterface> listener;

        public UnzipBuffer(int capacity) {
            this.buffer = new byte[capacity];
            this.capacity = capacity;
        }

        public UnzipBuffer(int capacity, UnzipFileInterface listener) {
            this.buffer = new byte[capacity];
            this.capacity = capacity;
            this.listener = new WeakReference<>(listener);
        }

        public void notifyProgress(String zipName,int total,String zipPath){
            // Forwards only while a listener is set and has not been collected.
            if((listener != null) && (listener.get() != null)){
                listener.get().refreshUnZipFileProgress(zipName, total, zipPath);
            }
        }

        public void setListener(UnzipFileInterface listener) {
            this.listener = new WeakReference<>(listener);
        }
    }
}
