// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
  public final List<class_124> formatting = new ArrayList<>();
  private final String key;
  private final Object[] args;

  // A literal text has no arguments.
  class_5250(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }

  public class_5250 method_27692(class_124 formatting) {
    this.formatting.add(formatting);
    return this;
  }

  public class_5250 method_27695(class_124... formatting) {
    this.formatting.addAll(Arrays.asList(formatting));
    return this;
  }

  @Override
  public String getString() {
    if (args == null) {
      return key;
    }
    Object[] words = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
    // Uses Java's String.format; Minecraft only expands %s, %n$s and %% in translations.
    return String.format(LANGUAGE.getOrDefault(key, key), words);
  }
}
