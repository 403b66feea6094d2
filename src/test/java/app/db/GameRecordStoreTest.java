/*
 * Checks that a section record saved with its details and sub-record comes back by baby and
 * sub-lesson, and that deleting details leaves the record. It also checks that a task record with
 * the same baby, lesson and key is overwritten. The ids here are joined parts: record b1s1 is baby
 * b1 plus section s1.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.db.entity.NativeGameDetail;
import app.db.entity.NativeGameRecord;
import app.db.entity.NativeGameSubRecord;
import app.db.entity.TaskRecord;
import app.db2.DaoManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game player's section records go into the greenDAO database and come back by lesson. */
@RunWith(RobolectricTestRunner.class)
public class GameRecordStoreTest {

    @Test
    public void sectionRecordWithDetailsIsReadBackAndCleaned() {
        DaoManager daoManager = DaoManager.getInstance();

        NativeGameRecord record = new NativeGameRecord();
        record.setRecordId("b1s1");
        record.setSectionId("s1");
        record.setLessonId("L1");
        record.setSubLessonId("sub1");
        record.setScore(90);
        daoManager.saveNativeGameRecord(record);
        // The detail's last argument, b1s1, links it to the record saved above, as the
        // sub-record's parent id does below.
        daoManager.saveNativeGameDetails(Collections.singletonList(new NativeGameDetail("b1s11", "a", 80, "b1s1")));
        NativeGameSubRecord subRecord = new NativeGameSubRecord();
        subRecord.setRecordId("b1sub1");
        subRecord.setParentId("b1s1");
        subRecord.setData("{\"id\":1}");
        daoManager.saveNativeGameSubRecord(subRecord);

        // Queried by baby b1 and sub-lesson sub1; the same sub-lesson under baby b2 is expected to
        // find nothing.
        List<NativeGameRecord> records = daoManager.queryNativeGameRecords("b1", "sub1");
        assertEquals(1, records.size());
        assertEquals("s1", records.get(0).getSectionId());
        assertEquals(Integer.valueOf(90), records.get(0).getScore());
        assertEquals("a", records.get(0).getDetails().get(0).getCharacter());
        assertEquals("{\"id\":1}", records.get(0).getSubRecords().get(0).getData());
        assertEquals(0, daoManager.queryNativeGameRecords("b2", "sub1").size());

        daoManager.deleteNativeGameDetails(Arrays.asList("b1s11"));
        assertNull(daoManager.nativeGameDetailDao.load("b1s11"));
        // Deleting the detail is expected to leave its record in place.
        assertEquals(1, daoManager.nativeGameRecordDao.count());
    }

    @Test
    public void taskRecordIsUpdatedInPlaceByItsBidLessonAndKey() {
        DaoManager daoManager = DaoManager.getInstance();
        // A null id is passed; the second save with the same b1, L1 and k is expected to replace
        // the value, leaving one row.
        daoManager.saveTaskRecord(new TaskRecord(null, "b1", "L1", "k", "first"));
        daoManager.saveTaskRecord(new TaskRecord(null, "b1", "L1", "k", "second"));
        assertEquals("second", daoManager.queryTaskRecord("b1", "L1", "k").getValue());
        assertEquals(1, daoManager.taskRecordDao.count());
        daoManager.deleteTaskRecord("b1", "L1");
        assertNull(daoManager.queryTaskRecord("b1", "L1", "k"));
    }
}
