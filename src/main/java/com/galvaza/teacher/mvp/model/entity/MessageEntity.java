/*
 * greenDAO entity for one stored push message: an auto-increment key plus an integer type, a title
 * and a content string. MessageEntityDao reads rows into it through the full constructor and
 * writes it back through the getters.
 */
package com.galvaza.teacher.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A received push message, stored by JPushDao.
 */
@Entity
public class MessageEntity {

    /**
     * The id stays null until the row is inserted. The DAO then writes the new row id back into
     * this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private int type;
    private String title;
    private String content;

    /**
     * The argument order matches the column order 0 to 3 that the DAO uses when reading a row.
     */
    public MessageEntity(Long id, int type, String title, String content) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
    }

    /**
     * Creates an empty message. Leave id null before insert so the database assigns the key.
     */
    public MessageEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
