package lib.base.image

import tv.fenlenia.jiaoyou.R

/** The head shown for someone who has none: a woman's when [female], else a man's. */
fun getPlaceholderDefaultHead(female: Boolean): Int =
    if (female) R.drawable.example_head_pic_female else R.drawable.example_head_pic_male
