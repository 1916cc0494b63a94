/*
 * A comment box with a live remaining-character counter. The constructor inflates view_comments
 * into this layout and starts the limit at 140. A TextWatcher then rewrites the counter on every
 * edit as the limit minus the current text length. Callers read the typed text through comments.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class CommentsView : ConstraintLayout {

    private val commentsEditText: EditText
    private val characterCount: TextView

    private var maxCharacterCount: Int = 0

    val comments: String
        get() = commentsEditText.text.toString()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_comments, this, true)

        commentsEditText = findViewById(R.id.comments_edit_text)
        characterCount = findViewById(R.id.character_count)

        setMaxCharacterCount(140)

        commentsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: with a limit of 140 and 25 characters typed, the counter shows 115;
                // text longer than the limit gives a negative number.
                val remainingCharacters = maxCharacterCount - s.length
                characterCount.text = remainingCharacters.toString()
            }
        })
    }

    fun setMaxCharacterCount(maxCharacterCount: Int) {
        this.maxCharacterCount = maxCharacterCount
        // Shows the full limit rather than the remaining count, so calling this after text is
        // typed resets the counter until the next edit.
        characterCount.text = maxCharacterCount.toString()
    }
}
