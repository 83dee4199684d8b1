package app.chat.listener

import app.chat.fragment.BaseChatFragment
import app.chat.viewmodel.StreamChatViewModel

/** The anchor's chat input. */
class StreamChatListener(fragment: BaseChatFragment, viewModel: StreamChatViewModel) : ChatInputListener(fragment, viewModel)
