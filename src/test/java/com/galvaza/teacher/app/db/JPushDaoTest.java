/*
 * Checks the message store created through GreenDaoManager: batch and single inserts, pages of ten
 * with the newest first, and queries by type or by a raw where clause. A batch containing a key
 * that is already stored is expected to return false and store nothing.
 */
package com.galvaza.teacher.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvaza.teacher.mvp.model.entity.MessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JPushDaoTest {

    private JPushDao dao;

    @Before
    public void setUp() {
        GreenDaoManager.init(RuntimeEnvironment.getApplication());
        dao = JPushDao.getInstance();
    }

    @Test
    public void messagesAreStoredAndPagedNewestFirst() {
        List<MessageEntity> list = new ArrayList<>();
        // Ids are null so the database assigns them; odd i gives type 1, so 12 messages have type
        // 1.
        for (int i = 1; i <= 24; i++) {
            list.add(new MessageEntity(null, i % 2, "t" + i, "c" + i));
        }
        assertTrue(dao.insertOrReplaceMultiData(list));
        assertTrue(dao.insertData(new MessageEntity(null, 5, "t25", "c25")));

        // The newest first: offset 0 gives t25 down to t16, and offset 20 gives the last five,
        // ending at t1.
        List<MessageEntity> first = dao.queryOffset(0);
        assertEquals(10, first.size());
        assertEquals("t25", first.get(0).getTitle());
        assertEquals("t16", first.get(9).getTitle());
        List<MessageEntity> third = dao.queryOffset(20);
        assertEquals(5, third.size());
        assertEquals("t1", third.get(4).getTitle());

        assertEquals("c25", dao.queryMessageByType(5).get(0).getContent());
        // The raw clause refers to the table through its alias T.
        assertEquals(12, dao.queryMessageByParams("WHERE T.TYPE = ?", "1").size());
        assertEquals(25, dao.getMessageList().size());
    }

    @Test
    public void aBatchWithAnExistingKeyStoresNothing() {
        MessageEntity stored = new MessageEntity(null, 1, "old", "old");
        dao.insertData(stored);

        MessageEntity fresh = new MessageEntity(null, 1, "new", "new");
        // Reuses the id the earlier insert filled in, so this entry clashes with the stored one.
        MessageEntity clash = new MessageEntity(stored.getId(), 1, "clash", "clash");
        // The fresh entry is expected to be stored neither, so the whole batch counts as failed.
        assertFalse(dao.insertOrReplaceMultiData(Arrays.asList(fresh, clash)));

        List<MessageEntity> all = dao.getMessageList();
        assertEquals(1, all.size());
        assertEquals("old", all.get(0).getTitle());
    }
}
