package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentList

@Composable
fun WorkoutSelectionsDropdownMenuBox(
  title: String,
  subtitle: String?,
  selectedValue: String?,
  placeHolderText: String,
  setSelected: (Int) -> Unit,
  allListItems: PersistentList<String>,
  isSelected: Boolean? = false,
  onDismiss: (() -> Unit)? = null,
) {
  // Open state survives recomposition but resets to closed when this composable leaves the
  // composition.
  var isExpanded by remember { mutableStateOf(value = false) }

  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Text(
      text = title,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = FitnessBlack,
      style = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.W300,
      )
    )
    // With no subtitle, its 4dp spacer is skipped too, so the title sits 4dp above the box.
    subtitle?.let { subTitle ->
      Spacer(Modifier.height(4.dp))
      Text(
        text = subTitle,
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = 32.dp),
        color = FitnessBlack,
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight.W300,
          textAlign = TextAlign.Center,
        )
      )
    }

    Spacer(Modifier.height(4.dp))
    // The box's own expanded flag is always false; open state lives in isExpanded, which each
    // expand-change callback flips.
    ExposedDropdownMenuBox(
      expanded = false,
      onExpandedChange = { isExpanded = !isExpanded },
      modifier = Modifier
        .padding(start = 16.dp, end = 16.dp)
        .fillMaxWidth()
    ) {
      // Content gets a lambda that can only set isExpanded to true, never back to false.
      WorkoutSelectionsDropdownMenuBoxContent(
        selectedValue = selectedValue,
        placeHolderText = placeHolderText,
        isExpanded = { isExpanded = true },
        allListItems = allListItems,
        isSelected = isSelected,
        onDismiss = onDismiss,
        setSelected = setSelected
      )
    }
    WorkoutDropDownSelectionUnderline()
  }
}

@Composable
fun AddYourOwnDropDownMenuButton(onClick: () -> Unit) {
  // Rows are at least 50dp tall and fill the menu width.
  DropdownMenuItem(
    text = addYourOwnText(),
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth()
      .defaultMinSize(
        minHeight = 50.dp
      )
      .border(
        width = 0.dp,
        color = Color.Transparent
      )
  )
}

@Composable
fun WorkoutDropDownSelectionUnderline() {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(Modifier.height(8.dp))
    // Horizontal padding of 16dp on each side matches the dropdown box's padding, so the line
    // spans the same width.
    Divider(
      modifier = Modifier
        .height(1.dp)
        .padding(start = 16.dp, end = 16.dp),
      color = FitnessBlue
    )
  }
}
