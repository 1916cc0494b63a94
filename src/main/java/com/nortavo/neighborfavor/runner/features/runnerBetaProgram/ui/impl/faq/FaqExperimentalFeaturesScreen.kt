/*
 * Shows a scrolling list of FAQ entries built from two string-array resources, one for questions
 * and one for answers. Each entry is drawn as a themed cell with the question as its title and the
 * answer as its body, so the two arrays must stay in matching order.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import app.content.BodyOptions
import app.content.MainContentOptions
import app.content.TitleOptions
import font.FontWeightValue
import app.faq.Faq
import res.R
import theme.AppTheme

@Composable
fun FaqExperimentalFeaturesScreen(){
    Column(Modifier.fillMaxSize()){
        // The answers array needs at least as many items as this one: answers[index] throws for
        // any question without an answer, and extra answers are never shown.
        val questions = stringArrayResource(R.array.faq_questions)
        val answers = stringArrayResource(R.array.faq_answers)

        // Questions and answers are paired by their position in the two arrays
        val faqs = questions.mapIndexed { index, question ->
            Faq(
                question = question,
                answer = answers[index],
            )
        }

        LazyColumn{
            // Each FAQ becomes one cell with no line limit on title or body, so long text wraps in
            // full instead of being cut, and the margin-style bottom border separates rows.
            items(faqs){ faq ->
                ComposableFavorCell(
                    favorCell = FavorCell(
                        mainContentOptions = MainContentOptions(
                            titleOptions = TitleOptions(
                                title = faq.question,
                                color = AppTheme.colors.primaryText,
                                fontWeight = FontWeightValue.titleWeight,
                                maxLines = Int.MAX_VALUE
                            ),
                            bodyOptions = BodyOptions(
                                body = faq.answer,
                                color = AppTheme.colors.secondaryText,
                                fontWeight = FontWeightValue.bodyWeight,
                                maxLines = Int.MAX_VALUE
                            )
                        ),
                        bottomBorder = FavorCell.BottomBorderType.MARGIN
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}
