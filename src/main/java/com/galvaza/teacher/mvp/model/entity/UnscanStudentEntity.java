package com.galvaza.teacher.mvp.model.entity;

/**
 * A student whose sheet is not scanned yet. The unscanned-students screen only names the type.
 */
public class UnscanStudentEntity {
}
