/*
 * Writes files and directory trees into one ZIP archive. zipFilesWithComment opens the output
 * stream and hands each source to addFileToZip with an empty prefix, so it lands at the archive
 * root; addFileToZip recurses into directories, extending the entry-name prefix one level per
 * call, and puts the same comment on every entry. Write errors reach the caller only after the
 * archive stream has been finished and closed.
 */
package i.p.q.g.g.zip;

import app.core.util.common.IoUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        if (str == null) return true;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    public static boolean addFileToZip(File fileToZip, String prefix, ZipOutputStream zos,
                                 String comment) throws IOException {

        // A blank prefix gives a root entry: "a.txt" with prefix "" stays "a.txt", while inside
        // directory "docs" it becomes "docs" + separator + "a.txt".
        String mPrefix = prefix + (isBlank(prefix) ? "" : File.separator) + fileToZip.getName();
        if (fileToZip.isDirectory()) {
            File[] listFiles = fileToZip.listFiles();
            // A null listing, which listFiles returns when the directory can't be read, is stored
            // like an empty directory.
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    boolean success = addFileToZip(file, mPrefix, zos, comment);
                    if (!success) return false;
                }
            } else {
                // empty directories are stored as an entry ending with "/"
                ZipEntry entry = new ZipEntry(mPrefix + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
            return true;
        }

        // Closed in finally, so the file handle is released even if writing the entry throws.
        BufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(fileToZip));
            ZipEntry entry = new ZipEntry(mPrefix);
            entry.setComment(comment);
            zos.putNextEntry(entry);
            int length;
            byte[] bufferSize = new byte[8192];
            while ((length = bufferedInputStream.read(bufferSize, 0, bufferSize.length)) != -1) {
                zos.write(bufferSize, 0, length);
            }
            zos.closeEntry();
            return true;
        } finally {
            IoUtil.closeQuietly(bufferedInputStream);
        }
    }


    public static boolean zipFiles(Collection<File> srcFiles, File zipFile) throws IOException {
        return zipFilesWithComment(srcFiles, zipFile, null);
    }

    public static boolean zipFilesWithComment(Collection<File> srcFiles, File zipOutputFile, String comment)
            throws IOException {
        // Returns false before any output file is created when either argument is null.
        if (srcFiles == null || zipOutputFile == null) return false;
        ZipOutputStream zipOutputStream = null;
        IOException writeFailure = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipOutputFile));
            for (File file : srcFiles) {
                boolean success = addFileToZip(file, "", zipOutputStream, comment);
                if (!success) return false;
            }
        } catch (IOException e) {
            // Kept so that a later failure in finish() does not replace this exception.
            writeFailure = e;
            throw e;
        } finally {
            if (zipOutputStream != null) {
                try {
                    // finish() writes the archive's central directory; without it the output is
                    // not a readable ZIP.
                    zipOutputStream.finish();
                } catch (IOException finishFailure) {
                    if (writeFailure == null) throw finishFailure;
                } finally {
                    // Runs whether or not finish() threw.
                    IoUtil.closeQuietly(zipOutputStream);
                }
            }
        }
        return true;
    }

}
