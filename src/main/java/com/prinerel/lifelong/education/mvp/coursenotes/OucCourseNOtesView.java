/*
 * Callbacks the notes presenter calls: one receives the fetched list, the other signals a deletion
 * with no payload.
 */
package com.prinerel.lifelong.education.mvp.coursenotes;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucNotesListBean;

public interface OucCourseNOtesView extends BaseMvpView {

  /**
   * 获取笔记列表
   * */
  void getNotesList(OucNotesListBean notesListBean);

  /**
   * 删除笔记
   * */
  void deleteNotes();
}
