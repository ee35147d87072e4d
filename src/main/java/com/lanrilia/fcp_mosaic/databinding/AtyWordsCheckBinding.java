/*
 * Holds typed references to the views of the aty_words_check layout: a LinearLayout root with a
 * top bar, three check boxes, an editable source field and several text views. A caller gets an
 * instance in one of two ways: by inflating the layout through an inflate method, or by handing an
 * already inflated root to bind. Both paths end in bind, which finds every child by ID and passes
 * them to the private constructor. Construction happens only after every lookup succeeds, so each
 * public field of a built instance refers to a real view. A layout that lacks any of them makes
 * bind throw instead.
 */
package com.lanrilia.fcp_mosaic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrilia.fcp_mosaic.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The field references never change after construction, because each is final and assigned once by
 * the private constructor, which only bind calls.
 */
public final class AtyWordsCheckBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy. It is kept private and exposed only through getRoot, so the
     * whole tree is attached or shown through that one reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final CheckBox wordCkCom;

    @NonNull
    public final CheckBox wordCkDress;

    @NonNull
    public final CheckBox wordCkNews;

    /**
     * Named like an edit field but typed as TextView, so code using it gets only the TextView API;
     * wordsCheckEdOriginal is the one typed as EditText.
     */
    @NonNull
    public final TextView wordsCheckEdAfter;

    @NonNull
    public final EditText wordsCheckEdOriginal;

    @NonNull
    public final TextView wordsTvChange;

    @NonNull
    public final TextView wordsTvCheck;

    @NonNull
    public final TextView wordsTvClear;

    @NonNull
    public final TextView wordsTvCopy;

    @NonNull
    public final TextView wordsTvLook;

    @NonNull
    public final TextView wordsTvTextAll;

    @NonNull
    public final TextView wordsTvTextChecknum;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the argument order must match the call at the end of bind.
     */
    private AtyWordsCheckBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topbar,
            @NonNull CheckBox wordCkCom, @NonNull CheckBox wordCkDress, @NonNull CheckBox wordCkNews,
            @NonNull TextView wordsCheckEdAfter, @NonNull EditText wordsCheckEdOriginal,
            @NonNull TextView wordsTvChange, @NonNull TextView wordsTvCheck, @NonNull TextView wordsTvClear,
            @NonNull TextView wordsTvCopy, @NonNull TextView wordsTvLook, @NonNull TextView wordsTvTextAll,
            @NonNull TextView wordsTvTextChecknum) {
        this.rootView = rootView;
        this.topbar = topbar;
        this.wordCkCom = wordCkCom;
        this.wordCkDress = wordCkDress;
        this.wordCkNews = wordCkNews;
        this.wordsCheckEdAfter = wordsCheckEdAfter;
        this.wordsCheckEdOriginal = wordsCheckEdOriginal;
        this.wordsTvChange = wordsTvChange;
        this.wordsTvCheck = wordsTvCheck;
        this.wordsTvClear = wordsTvClear;
        this.wordsTvCopy = wordsTvCopy;
        this.wordsTvLook = wordsTvLook;
        this.wordsTvTextAll = wordsTvTextAll;
        this.wordsTvTextChecknum = wordsTvTextChecknum;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build layout params from, and the
     * layout_ attributes on the root element of the XML are not applied.
     */
    @NonNull
    public static AtyWordsCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot fixed at false, so it only supplies
     * layout params for the root, and attaching is done by hand below. A true attachToParent needs
     * a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static AtyWordsCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.aty_words_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all thirteen IDs. The root must itself be a
     * LinearLayout: otherwise the cast in the final return throws ClassCastException, after all
     * lookups have already passed.
     */
    @NonNull
    public static AtyWordsCheckBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block gives every failure a single exit. Each break jumps past the block to
        // the throw, while the success path returns from inside it, so the code after the block
        // runs only when a view is missing. Because id is reassigned before each lookup, it holds
        // the failing ID at the break; if both topbar and word_ck_com are absent, only topbar is
        // named.
        missingId: {
            id = R.id.topbar;
            // The declared variable type fixes the cast on the returned view, so a view of another
            // class carrying this ID fails with ClassCastException rather than yielding null.
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.word_ck_com;
            CheckBox wordCkCom = ViewBindings.findChildViewById(rootView, id);
            if (wordCkCom == null) {
                break missingId;
            }

            id = R.id.word_ck_dress;
            CheckBox wordCkDress = ViewBindings.findChildViewById(rootView, id);
            if (wordCkDress == null) {
                break missingId;
            }

            id = R.id.word_ck_news;
            CheckBox wordCkNews = ViewBindings.findChildViewById(rootView, id);
            if (wordCkNews == null) {
                break missingId;
            }

            id = R.id.words_check_ed_after;
            TextView wordsCheckEdAfter = ViewBindings.findChildViewById(rootView, id);
            if (wordsCheckEdAfter == null) {
                break missingId;
            }

            id = R.id.words_check_ed_original;
            EditText wordsCheckEdOriginal = ViewBindings.findChildViewById(rootView, id);
            if (wordsCheckEdOriginal == null) {
                break missingId;
            }

            id = R.id.words_tv_change;
            TextView wordsTvChange = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvChange == null) {
                break missingId;
            }

            id = R.id.words_tv_check;
            TextView wordsTvCheck = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvCheck == null) {
                break missingId;
            }

            id = R.id.words_tv_clear;
            TextView wordsTvClear = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvClear == null) {
                break missingId;
            }

            id = R.id.words_tv_copy;
            TextView wordsTvCopy = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvCopy == null) {
                break missingId;
            }

            id = R.id.words_tv_look;
            TextView wordsTvLook = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvLook == null) {
                break missingId;
            }

            id = R.id.words_tv_text_all;
            TextView wordsTvTextAll = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvTextAll == null) {
                break missingId;
            }

            id = R.id.words_tv_text_checknum;
            TextView wordsTvTextChecknum = ViewBindings.findChildViewById(rootView, id);
            if (wordsTvTextChecknum == null) {
                break missingId;
            }

            return new AtyWordsCheckBinding((LinearLayout) rootView, topbar, wordCkCom, wordCkDress, wordCkNews,
                    wordsCheckEdAfter, wordsCheckEdOriginal, wordsTvChange, wordsTvCheck, wordsTvClear, wordsTvCopy,
                    wordsTvLook, wordsTvTextAll, wordsTvTextChecknum);
        }
        // getResourceName gives the full package:type/name form, for example
        // "com.lanrilia.fcp_mosaic:id/topbar" if the top bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent view at bind time, instead of letting a null field surface
        // later at some unrelated use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
