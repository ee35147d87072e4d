/*
 * Runs a forbidden-word check on text the user types. The check button sends the text to
 * WordsViewModel.forbidden, and observe picks up the result on wordsData. It shows the result,
 * counts it and builds an HTML string that marks every flagged word in orange. The look, change
 * and copy buttons then work on that stored state: look renders the marked HTML, change toggles
 * between that rendering and one with the flagged words swapped for pinyin, and copy puts the
 * result box on the clipboard. When CacheUtil.getIsPay() is true, every action except clearing
 * also needs CacheUtil.isMember() and otherwise opens the member route instead. Look must run
 * after each result and before change, because change refuses to act while htmltext is null.
 */
package com.lanrilia.fcp_mosaic.home.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict
import com.lanrilia.base.R
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.databinding.AtyWordsCheckBinding
import com.lanrilia.fcp_mosaic.home.viewmodel.WordsViewModel

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reachable through ARouter by this path, the same way it opens the member page through
 * startARouterAct.
 */
@Route(path = "/home/activity/WordsCheckAty")
class WordsCheckAty : BaseViewBindActivity<WordsViewModel, AtyWordsCheckBinding>(), View.OnClickListener {


    /**
     * Marked rendering of the latest result. Only the look button sets it, and each new result
     * resets it to null; the change button reads null as "look has not been pressed yet".
     */
    var htmltext: Spanned? = null
    /**
     * Rendering with the flagged words swapped for pinyin. It is rebuilt on each switch to pinyin
     * and cleared by each new result.
     */
    var pinHtmltext: Spanned? = null
    /**
     * Flagged words of the latest result, in the order bdword lists them. It is cleared and
     * refilled on each result, and stays empty when the result has ifword false.
     */
    var forbword: ArrayList<String> = ArrayList<String>()
    /**
     * HTML source built from the latest result: the returned text, escaped, with the flagged words wrapped
     * in an orange font tag. Empty until the first result arrives.
     */
    var oldText: String = ""
    /**
     * Working copy used while the pinyin rendering is built. It restarts from oldText each time,
     * so repeated toggling does not stack replacements.
     */
    var newtext: String = ""
    val colorSpan = ForegroundColorSpan(Color.BLUE)

    override fun getViewBinding(): AtyWordsCheckBinding {
        return AtyWordsCheckBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("违禁词检测")
        // Closes with the slide-out-right exit animation, set after finish so it replaces the
        // default transition.
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
    }

    override fun initClick() {
        _vbinding.wordsTvClear.setOnClickListener(this)
        _vbinding.wordsTvCheck.setOnClickListener(this)
        _vbinding.wordsTvChange.setOnClickListener(this)
        _vbinding.wordsTvCopy.setOnClickListener(this)
        _vbinding.wordsTvLook.setOnClickListener(this)

        _vbinding.wordsCheckEdOriginal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The check button is enabled only while the input has text, which backs up the empty
            // check in onClick.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    _vbinding.wordsTvCheck.isEnabled = s.isNotEmpty()
                }
            }

        })

        _vbinding.wordsCheckEdAfter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The three result buttons follow the result box. Any non-empty text there, whether
            // set by a result or by look or change, enables them, and empty text disables them.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    _vbinding.wordsTvCopy.isEnabled = s.isNotEmpty()
                    _vbinding.wordsTvChange.isEnabled = s.isNotEmpty()
                    _vbinding.wordsTvLook.isEnabled = s.isNotEmpty()
                }
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pinyin must be configured, here with the CnCityDict dictionary added, before the change
        // button calls Pinyin.toPinyin.
        Pinyin.init(
            Pinyin.newConfig()
                .with(CnCityDict.getInstance(this))
        )
    }

    /**
     * Dispatches by comparing the clicked view with each bound button. The change, copy and look
     * branches are written twice, once behind the member check and once for when
     * CacheUtil.getIsPay() is false, so an edit to one copy needs the same edit in the other.
     */
    override fun onClick(v: View?) {
        if (v == _vbinding.wordsTvClear) {
            _vbinding.wordsCheckEdOriginal.setText("")
        } else if (v == _vbinding.wordsTvCheck) {
            if (_vbinding.wordsCheckEdOriginal.text.toString().isEmpty()) {
                showMessage("请输入要检测的文本")
                return
            }
            if (CacheUtil.getIsPay()) {
                if (CacheUtil.isMember()) {
                    // Sends the raw input as a request body built from the string; the reply
                    // arrives through wordsData in observe.
                    mViewModel.forbidden(_vbinding.wordsCheckEdOriginal.text.toString().toRequestBody())
                } else {
                    // Non-members are sent to the member page, and no check is made.
                    startARouterAct("/mine/activity/OpenMemberAty")
                }

            } else {
                mViewModel.forbidden(_vbinding.wordsCheckEdOriginal.text.toString().toRequestBody())
            }

        } else if (v == _vbinding.wordsTvChange) {
            if (CacheUtil.getIsPay()) {
                if (CacheUtil.isMember()) {
                    val changetext = _vbinding.wordsTvChange.text.toString()
                    // The button label doubles as the toggle state. "替换为文字" means the pinyin
                    // rendering is on screen and pressing restores the marked text; "替换为拼音" means
                    // the reverse. Any other label does nothing.
                    if (changetext == "替换为文字") {
                        // Both directions need look to have built htmltext for the current result,
                        // since observe resets it to null.
                        if (htmltext == null) {
                            showMessage("请先查看违禁词")
                            return
                        }
                        _vbinding.wordsTvChange.setText("替换为拼音")
                        _vbinding.wordsCheckEdAfter.setText(htmltext)


                    } else if (changetext == "替换为拼音") {
                        // This is checked before htmltext, so a result without flagged words
                        // reports that first.
                        if (forbword.isEmpty()) {
                            showMessage("暂无违禁词")
                            return
                        }
                        if (htmltext == null) {
                            showMessage("请先查看违禁词")
                            return
                        }

                        _vbinding.wordsTvChange.setText("替换为文字")
                        //        替换文字为拼音
                        newtext = oldText
                        // Each flagged word is replaced everywhere in the marked HTML, including
                        // inside its orange font tag, so the pinyin stays coloured. A
                        // two-character word becomes the pinyin of both characters joined with no
                        // separator.
                        for (pc in forbword) {
                            val pinyin = Pinyin.toPinyin(pc, "")
                            newtext = newtext.replace(pc, pinyin)
                        }
                        // FROM_HTML_MODE_COMPACT needs API level N; older devices fall back to the
                        // one-argument fromHtml.
                        pinHtmltext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(newtext, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            Html.fromHtml(newtext)
                        }
                        _vbinding.wordsCheckEdAfter.setText(pinHtmltext)
                    }


                } else {
                    startARouterAct("/mine/activity/OpenMemberAty")
                }

            } else {
                // Same toggle as the member branch above, run without the membership check.
                val changetext = _vbinding.wordsTvChange.text.toString()
                if (changetext == "替换为文字") {
                    if (htmltext == null) {
                        showMessage("请先查看违禁词")
                        return
                    }
                    _vbinding.wordsTvChange.setText("替换为拼音")
                    _vbinding.wordsCheckEdAfter.setText(htmltext)


                } else if (changetext == "替换为拼音") {
                    if (forbword.isEmpty()) {
                        showMessage("暂无违禁词")
                        return
                    }
                    if (htmltext == null) {
                        showMessage("请先查看违禁词")
                        return
                    }

                    _vbinding.wordsTvChange.setText("替换为文字")
                    //        替换文字为拼音
                    newtext = oldText
                    for (pc in forbword) {
                        val pinyin = Pinyin.toPinyin(pc, "")
                        newtext = newtext.replace(pc, pinyin)
                    }
                    pinHtmltext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(newtext, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(newtext)
                    }
                    _vbinding.wordsCheckEdAfter.setText(pinHtmltext)
                }
            }
        } else if (v == _vbinding.wordsTvCopy) {
            if (CacheUtil.getIsPay()) {
                if (CacheUtil.isMember()) {
                    // Copies whatever the result box shows at that moment: the plain result, the
                    // marked rendering or the pinyin rendering.
                    ClipboardUtils.copyText(_vbinding.wordsCheckEdAfter.text)
                    showMessage("复制成功")
                } else {
                    startARouterAct("/mine/activity/OpenMemberAty")
                }

            } else {
                ClipboardUtils.copyText(_vbinding.wordsCheckEdAfter.text)
                showMessage("复制成功")
            }

        } else if (v == _vbinding.wordsTvLook) {
            if (CacheUtil.getIsPay()) {
                if (CacheUtil.isMember()) {
                    // A result whose ifword is false stops here. With no result yet, the check is
                    // skipped and oldText is still empty, so the box is set to empty text and no
                    // message appears.
                    if (mViewModel.wordsData.value != null) {
                        val data = mViewModel.wordsData.value!!
                        if (!data.ifword) {
                            showMessage("暂无违禁词")
                            return
                        }
                    }
                    //高亮显示
                    htmltext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(oldText, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(oldText)
                    }
                    // Setting the box also fires its watcher, so the result buttons follow whether
                    // the rendering has text.
                    _vbinding.wordsCheckEdAfter.setText(htmltext ?: "")
                    if (_vbinding.wordsCheckEdAfter.text.isNotEmpty()) {
                        showMessage("违禁词已高亮标出")
                    }
                } else {
                    startARouterAct("/mine/activity/OpenMemberAty")
                }

            } else {
                // Same look logic as the member branch, run without the membership check.
                if (mViewModel.wordsData.value != null) {
                    val data = mViewModel.wordsData.value!!
                    if (!data.ifword) {
                        showMessage("暂无违禁词")
                        return
                    }
                }
                //高亮显示
                htmltext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(oldText, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(oldText)
                }
                _vbinding.wordsCheckEdAfter.setText(htmltext ?: "")
                if (_vbinding.wordsCheckEdAfter.text.isNotEmpty()) {
                    showMessage("违禁词已高亮标出")
                }
            }
        }
    }

    override fun initData() {
    }

    override fun observe() {
        // Errors from the view model are shown as a message and leave the current result on
        // screen.
        mViewModel.errorLiveData.observe(this) {
            showMessage(it.msg)
        }
        // Each result replaces the whole state. Both renderings are dropped so change needs a new
        // look, the box shows the plain returned text, and the counter shows its length.
        mViewModel.wordsData.observe(this) {
            showMessage("检测完成，请点击查看详细结果")
            pinHtmltext = null
            htmltext = null
            _vbinding.wordsCheckEdAfter.setText(it.word)
            _vbinding.wordsTvTextAll.text = "${it.word.length}"
            // Escaping happens before the font tags are added, so markup in the returned text is
            // shown as text rather than parsed when look renders oldText.
            oldText = TextUtils.htmlEncode(it.word)
            // The previous result's words and count go; a result with none shows 0.
            forbword.clear()
            _vbinding.wordsTvTextChecknum.text = "0"
            // bdword lists the flagged words separated by commas: each is highlighted and kept for
            // the pinyin replacement.
            if (it.ifword) {
                //赋值给数组
                val split =
                    it.bdword.split(",")
                // Example: word "A坏词B" with bdword "坏词" gives oldText "A<font
                // color='#FF8658'>坏词</font>B", forbword ["坏词"] and a count of 1.
                for (pc in split) {
                    //替换文字
                    oldText = oldText.replace(pc, "<font color='#FF8658'>" + pc + "</font>")
                    forbword.add(pc)
                }
                // The count is the number of comma-separated entries in bdword, not the number of
                // times they occur in the text.
                _vbinding.wordsTvTextChecknum.text = "${split.size}"
            }

        }

    }

}
