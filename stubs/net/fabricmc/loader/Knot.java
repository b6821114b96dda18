// Stand-in for Fabric Loader: a Java agent and Mixin service that has the Mixin library weave each
// mod's mixins into the game's classes; launch() reads each mod's language and calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

@SuppressWarnings("unchecked")
public class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  public static void premain(String args, Instrumentation instrumentation) throws Exception {
    MixinBootstrap.init();
    for (JsonObject mod : mods()) {
      // Each mixins entry must be a plain string here, whereas Fabric Loader also accepts an
      // object giving a config and an environment.
      list(mod, "mixins").forEach(Mixins::addConfiguration);
    }
    var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    var transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        try {
          // Only net/minecraft/ classes are passed to Mixin here; Fabric Loader's Knot also
          // transforms the mod classes it loads.
          return name != null && name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
        } catch (Throwable e) {
          // The JVM drops what a transformer throws; Fabric stops the game instead.
          e.printStackTrace();
          System.exit(1);
          return null;
        }
      }
    });
  }

  public static void launch() throws Exception {
    List<JsonObject> mods = mods();
    for (JsonObject mod : mods) {
      InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
      if (lang != null) {
        json(lang).entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
      }
      // Entrypoints must be plain class-name strings built with a public no-argument constructor;
      // Fabric Loader also accepts object entries and Class::member references.
      for (String entrypoint : list(mod.getAsJsonObject("entrypoints"), "main")) {
        ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
      }
    }
    // Client entrypoints run on every launch here, while Fabric Loader runs them only in a client
    // environment.
    for (JsonObject mod : mods) {
      for (String entrypoint : list(mod.getAsJsonObject("entrypoints"), "client")) {
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
      }
    }
  }

  private static List<JsonObject> mods() throws Exception {
    List<JsonObject> mods = new ArrayList<>();
    for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
      mods.add(json(url.openStream()));
    }
    return mods;
  }

  private static JsonObject json(InputStream in) throws Exception {
    try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return new JsonParser().parse(reader).getAsJsonObject();
    }
  }

  private static List<String> list(JsonObject object, String name) {
    List<String> list = new ArrayList<>();
    if (object != null && object.has(name)) {
      object.getAsJsonArray(name).forEach(e -> list.add(e.getAsString()));
    }
    return list;
  }

  // The Mixin service.

  private final Map<IPropertyKey, Object> properties = new HashMap<>();

  record Key(String name) implements IPropertyKey {
  }

  public String getName() {
    return "Knot";
  }

  public boolean isValid() {
    return true;
  }

  public IClassProvider getClassProvider() {
    return this;
  }

  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  public IClassTracker getClassTracker() {
    return null;
  }

  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  public List<String> getPlatformAgents() {
    return List.of(MixinPlatformAgentDefault.class.getName());
  }

  public ContainerHandleVirtual getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  public InputStream getResourceAsStream(String name) {
    return ClassLoader.getSystemResourceAsStream(name);
  }

  public URL[] getClassPath() {
    return new URL[0];
  }

  public Class<?> findClass(String name) throws ClassNotFoundException {
    return Class.forName(name);
  }

  public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
    return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
  }

  public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
    return findClass(name, initialize);
  }

  public ClassNode getClassNode(String name) throws IOException {
    return getClassNode(name, true, 0);
  }

  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
    return getClassNode(name, runTransformers, 0);
  }

  /**
   * runTransformers is ignored and the raw class resource is read; Fabric's Mixin service passes
   * that flag on when fetching class bytes.
   */
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    // ClassReader throws "Class not found" when there is no such resource.
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      new ClassReader(in).accept(node, readerFlags);
    }
    return node;
  }

  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  public <T> T getProperty(IPropertyKey key) {
    return (T) properties.get(key);
  }

  public void setProperty(IPropertyKey key, Object value) {
    properties.put(key, value);
  }

  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) properties.getOrDefault(key, defaultValue);
  }

  public String getPropertyString(IPropertyKey key, String defaultValue) {
    return Objects.toString(properties.get(key), defaultValue);
  }
}
