/*
 * Callbacks OucNotesPresenter uses for a fetched page of notes and for successful delete and
 * update.
 */
package com.prinerel.lifelong.education.mvp.notes;

import com.prinerel.lifelong.education.base.mvp.BaseMvpView;
import com.prinerel.lifelong.education.bean.OucNotesListBean;

public interface OucNotesView extends BaseMvpView {
    void getNotesList(OucNotesListBean oucGetnotesListBean);

    void deleteNotes();

    void updateNotes();
}
